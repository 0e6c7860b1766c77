/*
 * Horizontal counterpart of TitanicTextProgressListener: copies each integer animator frame into
 * the text view's translateX and invalidates it so the shift is drawn on the next frame.
 */
package app.titanic.anim;

import android.animation.ValueAnimator;

import com.valvovio.dsgsdfgdfgh.view.titanic.TitanicTextView;

import java.util.Objects;

public final class TitanicTextValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final TitanicTextView textView;

    public TitanicTextValueListener(TitanicTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TitanicTextView textView = this.textView;
        Objects.requireNonNull(textView);
        // Requires an int animator; a float animator throws ClassCastException on the Integer
        // cast.
        textView.translateX = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        textView.invalidate();
    }
}
