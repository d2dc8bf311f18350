/*
 * Static methods named after the audio renderer listener callbacks, each receiving the listener
 * first and the event data after it. All bodies are empty, so no call reaches the listener or
 * changes any state; routing an event here discards it.
 */
package app.listeners;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class AudioRendererEventHandlers {
  /**
   * Codec and sink errors arrive here as Exception objects and are neither thrown nor logged.
   */
  public static void onAudioCodecError(AudioRendererEventListener audioRendererEventListener,
      Exception error) {
  }

  public static void onAudioDecoderInitialized(
      AudioRendererEventListener audioRendererEventListener, String decoderName,
      long initializedTimestampMs, long initializationDurationMs) {
  }

  public static void onAudioDecoderReleased(AudioRendererEventListener audioRendererEventListener,
      String decoderName) {
  }

  public static void onAudioDisabled(AudioRendererEventListener audioRendererEventListener,
      DecoderCounters decoderCounters) {
  }

  public static void onAudioEnabled(AudioRendererEventListener audioRendererEventListener,
      DecoderCounters decoderCounters) {
  }

  /**
   * Marked deprecated; the variant below takes the same format plus a decoder reuse evaluation.
   */
  @Deprecated
  public static void onAudioInputFormatChanged(AudioRendererEventListener audioRendererEventListener,
      Format format) {
  }

  public static void onAudioInputFormatChangedWithEvaluation(
      AudioRendererEventListener audioRendererEventListener, Format format,
      @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
  }

  public static void onAudioPositionAdvancing(AudioRendererEventListener audioRendererEventListener,
      long playoutStartSystemTimeMs) {
  }

  public static void onAudioSinkError(AudioRendererEventListener audioRendererEventListener,
      Exception error) {
  }

  public static void onAudioUnderrun(AudioRendererEventListener audioRendererEventListener,
      int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
  }

  public static void onSkipSilenceEnabledChanged(AudioRendererEventListener audioRendererEventListener,
      boolean skipSilenceEnabled) {
  }
}
