package app.listeners;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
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
        // Visible only at exactly 1.0f; 0.99f counts as hidden.
        boolean visible = baseLayer.OooO00o_16.getFloatValue() == 1.0f;
        // Invalidates only on change, so repeated equal values trigger no redraw.
        if (visible != baseLayer.OooO00o_9) {
            baseLayer.OooO00o_9 = visible;
            baseLayer.OooO00o_11.invalidateSelf();
        }
    }
}
