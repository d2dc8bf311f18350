package app.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        HiddenMembers.call(this.searchView, SearchView.class, "lambda$setUpStatusBarSpacerInsetListener$5", new Class<?>[] {View.class, WindowInsetsCompat.class}, view, windowInsetsCompat);
        // Insets are returned unconsumed.
        return windowInsetsCompat;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        View toolbar = this.searchView.getToolbar();
        // start and end are relative. In RTL layouts start is the right edge, so they are swapped
        // into left and right before the system insets are added.
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(toolbar);
        int left = isLayoutRtl ? relativePadding.end : relativePadding.start;
        int right = isLayoutRtl ? relativePadding.start : relativePadding.end;
        // Top and bottom keep the saved padding, and only left and right add insets. Example: LTR
        // start 16 with a left inset of 24 gives left padding 40.
        toolbar.setPadding(windowInsetsCompat.getSystemWindowInsetLeft() + left, relativePadding.top, windowInsetsCompat.getSystemWindowInsetRight() + right, relativePadding.bottom);
        return windowInsetsCompat;
    }
}
