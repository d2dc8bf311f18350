/*
 * Carries one analytics event's time and integer value and, when a listener set delivers it, casts
 * each listener to AnalyticsListener and calls the callback chosen by eventType. Codes 0 to 4 pick
 * playback suppression reason, repeat mode, timeline change, DRM session acquired and playback
 * state, and any other code reports an audio session id. A listener that is not an
 * AnalyticsListener fails the cast.
 */
package app.listeners;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker
        implements ListenerSet.Event {
    // Selects which listener callback is invoked.
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int value, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            default: {
                ((AnalyticsListener)object).onAudioSessionIdChanged(eventTime, value);
                return;
            }
            case 4: {
                ((AnalyticsListener)object).onPlaybackStateChanged(eventTime, value);
                return;
            }
            // Both DRM overloads run in turn: first the one taking only eventTime, then the one
            // that also receives value.
            case 3: {
                ((AnalyticsListener)object).onDrmSessionAcquired(eventTime);
                ((AnalyticsListener)object).onDrmSessionAcquired(eventTime, value);
                return;
            }
            case 2: {
                ((AnalyticsListener)object).onTimelineChanged(eventTime, value);
                return;
            }
            case 1: {
                ((AnalyticsListener)object).onRepeatModeChanged(eventTime, value);
                return;
            }
            // Code 0 has no body, so control leaves the switch and reaches the suppression-reason
            // call below.
            case 0: 
        }
        ((AnalyticsListener)object).onPlaybackSuppressionReasonChanged(eventTime, value);
    }
}
