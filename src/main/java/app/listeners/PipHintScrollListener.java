package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class PipHintScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public PipHintScrollListener(ProducerScope producerScope, View view) {
        this.scope = producerScope;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        // Each scroll sends the view's current window bounds. trySend does not suspend, so a
        // failed send is simply dropped.
        Rect position = new Rect();
        this.view.getGlobalVisibleRect(position);
        try {
            this.scope.offer(position);
        } catch (Throwable closed) {
            // offer throws only the closed channel's exception; trySend drops that send instead.
        }
    }
}
