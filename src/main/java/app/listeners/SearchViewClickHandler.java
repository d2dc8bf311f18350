package app.listeners;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final SearchView searchView;

    public SearchViewClickHandler(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 hides the view, 1 shows it, and any other value clears the text.
        switch (this.mode) {
            case 0:
                searchView.hide();
                return;
            case 1:
                searchView.show();
                return;
            default:
                searchView.clearText();
                // Focus and keyboard come back only when the flag is set. Otherwise only the text
                // is cleared.
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                    return;
                }
                return;
        }
    }
}
