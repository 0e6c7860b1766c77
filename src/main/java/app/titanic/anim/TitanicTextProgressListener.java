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
        // Expects an integer animator; the value goes to progress, while the sibling listener
        // writes value.
        textView.progress = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Forces a redraw so the new progress shows on the next frame.
        textView.invalidate();
    }
}
