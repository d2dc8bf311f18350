// Stand-in: firebase-perf is not served. Only what app.listeners uses: the public readings and the
// private one-off reading (reached by its name), taken from the runtime's heap use.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MemoryGaugeCollector {
    public final ConcurrentLinkedQueue<AndroidMemoryReading> memoryMetricReadings = new ConcurrentLinkedQueue<>();
    private final Runtime runtime = Runtime.getRuntime();

    private AndroidMemoryReading syncCollectMemoryMetric(Timer referenceTime) {
        if (referenceTime == null) {
            return null;
        }
        return new AndroidMemoryReading(referenceTime.getCurrentTimestampMicros(),
                (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024));
    }
}
