package app.listeners;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Holds one load-error event so it can be posted and delivered later to a single listener. All
 * values are fixed at construction.
 */
public final class LoadErrorNotifier implements Runnable {
    public final LoadEventInfo loadInfo;
    public final IOException error;
    public final MediaSourceEventListener listener;
    public final boolean wasCanceled;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaLoadData mediaLoadData;

    public LoadErrorNotifier(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        // Window index and period id come from the dispatcher. The other arguments are passed
        // through unchanged.
        this.listener.onLoadError(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
