package app.listeners;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final SearchView searchView;

    public SearchViewClickHandler(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SearchView searchView = this.searchView;
        // Mode 0 hides the view, 1 shows it, and any other value clears the text.
        switch (i) {
            case 0:
                int i2 = SearchView.OooO0O0;
                searchView.hide();
                return;
            case 1:
                int i3 = SearchView.OooO0O0;
                searchView.show();
                return;
            default:
                int i4 = SearchView.OooO0O0;
                searchView.clearText();
                // Focus and keyboard come back only when the flag is set. Otherwise only the text
                // is cleared.
                if (searchView.OooO0Oo) {
                    searchView.requestFocusAndShowKeyboard();
                    return;
                }
                return;
        }
    }
}
