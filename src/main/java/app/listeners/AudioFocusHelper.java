/*
 * Two unrelated static forwarders: one abandons audio focus for a given request, the other writes
 * a color mode straight into a Configuration.
 */
package app.listeners;

import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelper {
  public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
    audioManager.abandonAudioFocusRequest(audioFocusRequest);
  }

  public static void setColorMode(Configuration newConfig, int colorMode) {
    newConfig.colorMode = colorMode;
  }
}
