package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.google.android.material.internal.FadeThroughDrawable;

/**
 * Mode selects the target type: 0 is a View, 1 a FadeThroughDrawable, anything else a
 * DrawerArrowDrawable. A mismatched target fails the cast on the first frame.
 */
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AnimationUpdateHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            // Sets alpha to zero on every frame and ignores the animated fraction.
            case 0:
                ((View) this.target).setAlpha(0.0f);
                return;
            case 1:
                ((FadeThroughDrawable) this.target).setProgress(valueAnimator.getAnimatedFraction());
                return;
            default:
                ((DrawerArrowDrawable) this.target).setProgress(valueAnimator.getAnimatedFraction());
                return;
        }
    }
}
