package app.listeners;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Mode 0 focuses the text field and shows the keyboard. Mode 1 clears focus and hides it. Any
 * other value focuses only when the flag is set.
 */
public final class SearchViewFocusTask implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewFocusTask(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View textInputEditText = searchView.getEditText();
                // The focus event is sent only if focus was actually granted.
                if (textInputEditText.requestFocus()) {
                    textInputEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                // The keyboard is shown even when the focus request failed.
                ViewUtils.showKeyboard(textInputEditText, searchView.isUseWindowInsetsController());
                return;
            case 1:
                View editText = searchView.getEditText();
                editText.clearFocus();
                View focusTarget = (View) HiddenMembers.get(searchView, SearchView.class, "searchBar");
                // Focus moves to the stored view when one exists. Otherwise it is only cleared.
                if (focusTarget != null) {
                    focusTarget.requestFocus();
                }
                ViewUtils.hideKeyboard(editText, searchView.isUseWindowInsetsController());
                return;
            default:
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                    return;
                }
                return;
        }
    }
}
