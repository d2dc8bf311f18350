package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class SearchViewConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch, so the view's own touch handling never runs.
        return true;
    }
}
