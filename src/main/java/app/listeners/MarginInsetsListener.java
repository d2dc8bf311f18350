package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    public final int leftMarginOffset;
    public final ViewGroup.MarginLayoutParams params;
    public final int rightMarginOffset;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams params, int leftMarginOffset, int rightMarginOffset) {
        this.params = params;
        this.leftMarginOffset = leftMarginOffset;
        this.rightMarginOffset = rightMarginOffset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Margins are recomputed from the fixed offsets on each call rather than added to the
        // previous margin, so repeated passes never accumulate. Example: inset 24 plus offset 16
        // gives 40.
        this.params.leftMargin = windowInsetsCompat.getSystemWindowInsetLeft() + this.leftMarginOffset;
        this.params.rightMargin = windowInsetsCompat.getSystemWindowInsetRight() + this.rightMarginOffset;
        // Insets are returned unconsumed.
        return windowInsetsCompat;
    }
}
