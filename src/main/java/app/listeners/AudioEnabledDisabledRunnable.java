/*
 * Runnable that reports an audio renderer being enabled or disabled to the listener held in the
 * event dispatcher's listener field, read through HiddenMembers, passing along the stored decoder
 * counters.
 */
package app.listeners;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

public final class AudioEnabledDisabledRunnable implements Runnable {
    // 0 reports the renderer as disabled, anything else as enabled.
    public final int eventType;
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final DecoderCounters decoderCounters;

    public AudioEnabledDisabledRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int eventType) {
        this.eventType = eventType;
        this.eventDispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            default: {
                Util.castNonNull((AudioRendererEventListener) HiddenMembers.get(eventDispatcher, AudioRendererEventListener.EventDispatcher.class, "listener")).onAudioEnabled(decoderCounters);
                return;
            }
            case 0: 
        }
        // Only the disable path requires a non-null dispatcher and calls ensureUpdated on the
        // counters before handing them to the listener; the enable path does neither.
        Objects.requireNonNull(eventDispatcher);
        decoderCounters.ensureUpdated();
        Util.castNonNull((AudioRendererEventListener) HiddenMembers.get(eventDispatcher, AudioRendererEventListener.EventDispatcher.class, "listener")).onAudioDisabled(decoderCounters);
    }
}
