/*
 * Runnable that reports a decoder's initialization, with its name, initialization timestamp and
 * duration, to either an audio or a video renderer listener. eventDispatcher is typed Object and
 * cast according to eventType. The dispatcher's listener field is then read through HiddenMembers
 * and handed the three stored values.
 */
package app.listeners;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderInitializedRunnable implements Runnable {
    // 0 dispatches to an audio listener, anything else to a video listener.
    public final int eventType;
    public final Object eventDispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public DecoderInitializedRunnable(Object eventDispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs, int eventType) {
        this.eventType = eventType;
        this.eventDispatcher = eventDispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            default: {
                // A dispatcher of the wrong kind for eventType fails this cast with
                // ClassCastException, for example an audio dispatcher paired with eventType 1.
                VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) this.eventDispatcher;
                Util.castNonNull((VideoRendererEventListener) HiddenMembers.get(videoDispatcher, VideoRendererEventListener.EventDispatcher.class, "listener")).onVideoDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            }
            // Code 0 falls out of the switch into the audio branch below.
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) this.eventDispatcher;
        Util.castNonNull((AudioRendererEventListener) HiddenMembers.get(audioDispatcher, AudioRendererEventListener.EventDispatcher.class, "listener")).onAudioDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
    }
}
