/*
 * Drives a MySwipeRefreshLayout's animation: on each frame the interpolated time is forwarded to
 * setAnimationProgress, and the Transformation is left untouched.
 */
package ui.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

public class SwipeRefreshAnimation extends Animation {

    public final MySwipeRefreshLayout refreshLayout;


    public SwipeRefreshAnimation(MySwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
