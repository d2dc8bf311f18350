/*
 * Static helpers that forward to an AdView load-config builder: one builds the final load config,
 * the other attaches a bid string and returns whatever the builder's withBid returns.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.bench.Benchmark;

public final class AdLoadConfigHelper {
  @Benchmark(
      warnAtMillis = 1,
      failAtMillis = 5
  )
  public static Ad.LoadAdConfig buildLoadConfig(
      AdView.AdViewLoadConfigBuilder builder) {
    return builder.build();
  }

  @Benchmark(
      warnAtMillis = 1,
      failAtMillis = 5
  )
  public static Ad.LoadConfigBuilder withBid(
      AdView.AdViewLoadConfigBuilder builder, String bid) {
    return builder.withBid(bid);
  }
}
