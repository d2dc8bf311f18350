/*
 * Static one-line forwarders to Android platform APIs: a non-blocking timestamped AudioTrack
 * write, an AppOpsManager lookup, layer drawable gravity and size, StaticLayout builder settings
 * and StrictMode resource-mismatch detection.
 */
package app.listeners;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioTrack;
import android.os.StrictMode;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.Gravity;

import java.nio.ByteBuffer;

public final class PlatformApiHelper {
  public static int writeAudioTrack(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes,
      long timestampNs) {
    // In non-blocking mode the returned byte count can be smaller than sizeInBytes when the track
    // cannot take everything at once; a negative result is an error code.
    return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestampNs);
  }

  public static Object getAppOpsManager(Context context) {
    // The result is typed Object, so callers must cast it to AppOpsManager.
    return context.getSystemService(AppOpsManager.class);
  }

  public static void setLayerGravityCenter(LayerDrawable iconLayerList) {
    // Index 1 addresses the second layer, so the drawable must hold at least two layers.
    iconLayerList.setLayerGravity(1, Gravity.CENTER);
  }

  public static void setLayerSize(LayerDrawable iconLayerList, int width,
      int height) {
    iconLayerList.setLayerSize(1, width, height);
  }

  public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
    builder.setMaxLines(maxLines);
  }

  public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
    builder.detectResourceMismatches();
  }

  public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
    builder.setTextDirection(textDir);
  }
}
