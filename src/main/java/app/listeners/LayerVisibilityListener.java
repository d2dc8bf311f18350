/*
 * Animation listener that keeps a Lottie layer's visible flag in step with its in-out animation,
 * reading and writing the layer's fields through HiddenMembers.
 */
package app.listeners;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener
        implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        // Only an exact value of 1.0 counts as visible; values such as 0.5 or 0.999 hide the
        // layer.
        boolean visible = ((FloatKeyframeAnimation) HiddenMembers.get(baseLayer, BaseLayer.class, "inOutAnimation")).getFloatValue() == 1.0f;
        // The drawable is invalidated only when the flag actually flips, so repeated equal values
        // trigger no redraw.
        if (visible != (Boolean) HiddenMembers.get(baseLayer, BaseLayer.class, "visible")) {
            HiddenMembers.set(baseLayer, BaseLayer.class, "visible", visible);
            ((LottieDrawable) HiddenMembers.get(baseLayer, BaseLayer.class, "lottieDrawable")).invalidateSelf();
        }
    }
}
