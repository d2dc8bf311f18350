package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderNotifier {
    public static void notifyValueChange(RangeSlider.OnChangeListener onChangeListener, @NonNull Object slider, float value, boolean fromUser) {
        // The source must be a RangeSlider, or the cast throws.
        onChangeListener.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
