package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

/**
 * Both methods cast the source to RangeSlider. Any other type throws ClassCastException before the
 * listener is called.
 */
public final class RangeSliderTouchHelper {
    public static void notifyStartTrackingTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, @NonNull Object slider) {
        onSliderTouchListener.onStartTrackingTouch((RangeSlider) slider);
    }

    public static void notifyStopTrackingTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, @NonNull Object slider) {
        onSliderTouchListener.onStopTrackingTouch((RangeSlider) slider);
    }
}
