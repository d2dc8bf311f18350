/*
 * Static methods for audio sink listener events; each receives the listener first and does nothing
 * with it or with the other arguments.
 */
package app.listeners;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkListenerEvents {

  public static void onAudioSinkError(AudioSink.Listener listener, Exception error) {}

  public static void onPositionAdvancing(AudioSink.Listener listener, long timeMs) {}

  public static void onPositionDiscontinuity(AudioSink.Listener listener) {}

  public static void onUnderrunFinished(AudioSink.Listener listener, long timeMs) {}
}
