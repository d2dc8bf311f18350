/*
 * Returns the library's unset-time constant whatever bandwidth meter is passed in; the meter is
 * never read.
 */
package app.listeners;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthMeterHelper {
  public static long getUnsetTimeUs(BandwidthMeter bandwidthMeter) {
    return C.TIME_UNSET;
  }
}
