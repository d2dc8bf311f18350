/*
 * Runnable that captures one audio underrun's buffer size, buffered duration and time since the
 * last feed, and on run reports those three values to the onAudioUnderrun callback of the listener
 * held in the event dispatcher.
 */
package app.listeners;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

public final class AudioUnderrunRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public AudioUnderrunRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.eventDispatcher = eventDispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public final void run() {
        // The listener field is read through HiddenMembers when run executes, not at construction,
        // so whatever listener the dispatcher holds at that moment receives the event.
        Util.castNonNull((AudioRendererEventListener) HiddenMembers.get(this.eventDispatcher, AudioRendererEventListener.EventDispatcher.class, "listener")).onAudioUnderrun(this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
    }
}
