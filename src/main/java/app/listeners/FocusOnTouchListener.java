package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Takes focus on the first touch but returns false, so the view still handles the event.
        if (!view.hasFocus()) {
            view.requestFocus();
            return false;
        }
        return false;
    }
}
