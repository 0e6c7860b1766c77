package app.titanic.anim;

import android.animation.ValueAnimator;

import com.valvovio.dsgsdfgdfgh.view.titanic.TitanicTextView;

import java.util.Objects;

public final class TitanicTextProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final TitanicTextView textView;

    public TitanicTextProgressListener(TitanicTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TitanicTextView textView = this.textView;
        Objects.requireNonNull(textView);
        // Expects an integer animator (the slow +h/2..-h/2 sinking); the value goes to translateY,
        // while the sibling listener writes translateX.
        textView.translateY = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Forces a redraw so the new offset shows on the next frame.
        textView.invalidate();
    }
}
