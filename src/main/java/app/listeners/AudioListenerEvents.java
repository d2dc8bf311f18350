/*
 * Static methods named after audio listener callbacks, each taking the listener as its first
 * argument; every body is empty, so calling one has no effect and reads none of its arguments.
 */
package app.listeners;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

public final class AudioListenerEvents {
  public static void onAudioAttributesChanged(AudioListener audioListener,
      AudioAttributes audioAttributes) {
  }

  public static void onAudioSessionIdChanged(AudioListener audioListener, int audioSessionId) {
  }

  public static void onSkipSilenceEnabledChanged(AudioListener audioListener, boolean skipSilenceEnabled) {
  }

  public static void onVolumeChanged(AudioListener audioListener, float volume) {
  }
}
