/*
 * Fills the text glyphs with a moving wave texture. createShader paints a bitmap in the text
 * color, draws the wave drawable over it and sets it as the paint's shader. Before each draw,
 * onDraw offsets that shader by translateX, and by translateY plus shaderTop. startAnimation
 * builds an AnimatorSet of two endless animators once the view has a height, and stop or detaching
 * cancels the set and drops it.
 */
package com.valvovio.dsgsdfgdfgh.view.titanic;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.valvovio.dsgsdfgdfgh.R;

import app.titanic.anim.TitanicTextProgressListener;
import app.titanic.anim.TitanicTextValueListener;

public class TitanicTextView extends AppCompatTextView implements Animatable {

    public Matrix shaderMatrix = new Matrix();
    public BitmapShader waveShader;
    public Drawable waveDrawable;
    public AnimatorSet animatorSet;
    public float translateX;
    public float translateY;
    public float shaderTop;
    /**
     * When false, onDraw removes the shader and the text draws in its plain color; startAnimation
     * sets it to true.
     */
    public boolean sinking;

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void createShader() {
        if (waveDrawable == null) {
            waveDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_wave_title_text, null);
        }

        int dw = waveDrawable.getIntrinsicWidth();
        int dh = waveDrawable.getIntrinsicHeight();

        Bitmap mask = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(mask);
        maskCanvas.drawColor(getCurrentTextColor());

        /* draw the wave drawable onto the mask */
        waveDrawable.setBounds(0, 0, dw, dh);
        waveDrawable.draw(maskCanvas);
        // REPEAT tiles the wave sideways as it shifts horizontally, and CLAMP extends the bitmap's
        // edge rows above and below it.
        waveShader = new BitmapShader(mask, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        // The line below centers the bitmap vertically: a view height of 100 and a bitmap of 40
        // give shaderTop 30. Before layout the value is negative, and onSizeChanged recomputes it.
        getPaint().setShader(waveShader);

        /* set top position for wave shader */
        shaderTop = (getHeight() - dh) / 2;
    }

    /**
     * Starts the waving animation; called when the view size changes or from start().
     */
    public void startAnimation() {
        int h = getMeasuredHeight();

        // Before layout the height is 0 and the vertical range would be empty; onSizeChanged calls
        // this method again once the view has a size.
        if (h == 0) {
            return;
        }

        // While a set exists, further calls do nothing, so animators never stack.
        if (animatorSet == null) {
            setSinking(true);

            ValueAnimator translateXAnim = ValueAnimator.ofInt(0, 200);
            translateXAnim.setRepeatCount(ValueAnimator.INFINITE);
            translateXAnim.setDuration(1000);
            translateXAnim.setStartDelay(0);
            translateXAnim.addUpdateListener(new TitanicTextValueListener(this));

            // For a 100-pixel view this runs from 50 to -50 and back, 10 seconds each way, since
            // REVERSE plays it backwards on alternate repeats.
            ValueAnimator translateYAnim = ValueAnimator.ofInt(h / 2, -h / 2);
            translateYAnim.setRepeatCount(ValueAnimator.INFINITE);
            translateYAnim.setRepeatMode(ValueAnimator.REVERSE);
            translateYAnim.setDuration(10000);
            translateYAnim.setStartDelay(0);
            translateYAnim.addUpdateListener(new TitanicTextProgressListener(this));

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(translateXAnim, translateYAnim);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
        }

    }

    @Override
    public boolean isRunning() {
        return animatorSet != null && animatorSet.isRunning();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (sinking && waveShader != null) {
            // Puts the shader back if the else branch below cleared it on an earlier frame.
            if (getPaint().getShader() == null) {
                getPaint().setShader(waveShader);
            }
            shaderMatrix.setTranslate(translateX, translateY + shaderTop);
            waveShader.setLocalMatrix(shaderMatrix);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Rebuilt on every size change so shaderTop follows the new height; the animation then
        // starts if none exists yet.
        createShader();
        startAnimation();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The mask is painted in the text color, so a color change needs a new bitmap.
        createShader();
    }

    public void setSinking(boolean sinking) {
        this.sinking = sinking;
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        createShader();
    }

    @Override
    public void start() {
        startAnimation();
    }

    @Override
    public void stop() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            // Setting the set to null lets a later start or size change build a new one.
            animatorSet = null;
        }
    }
}
