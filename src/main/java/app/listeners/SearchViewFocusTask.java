package app.listeners;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Mode 0 focuses the text field and shows the keyboard. Mode 1 clears focus and hides it. Any
 * other value focuses only when the flag is set.
 */
public final class SearchViewFocusTask implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewFocusTask(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                SearchView searchView = this.searchView;
                View textInputEditText = searchView.getEditText();
                // Event type 8 is a focus event. It is sent only if focus was actually granted.
                if (textInputEditText.requestFocus()) {
                    textInputEditText.sendAccessibilityEvent(8);
                }
                // The keyboard is shown even when the focus request failed.
                ViewUtils.showKeyboard(textInputEditText, searchView.isUseWindowInsetsController());
                return;
            case 1:
                SearchView searchView2 = this.searchView;
                View textInputEditText2 = searchView2.getEditText();
                textInputEditText2.clearFocus();
                View focusTarget = (View) HiddenMembers.get(searchView2, SearchView.class, "searchBar");
                // Focus moves to the stored view when one exists. Otherwise it is only cleared.
                if (focusTarget != null) {
                    focusTarget.requestFocus();
                }
                ViewUtils.hideKeyboard(textInputEditText2, searchView2.isUseWindowInsetsController());
                return;
            default:
                SearchView searchView3 = this.searchView;
                if (searchView3.isAutoShowKeyboard()) {
                    searchView3.requestFocusAndShowKeyboard();
                    return;
                }
                return;
        }
    }
}
