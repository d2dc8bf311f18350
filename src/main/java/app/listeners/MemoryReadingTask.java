package app.listeners;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

/**
 * Takes one memory reading for the timer and stores it. Both mode values run identical code.
 */
public final class MemoryReadingTask implements Runnable {
    public final MemoryGaugeCollector collector;
    public final int mode;
    public final Timer timer;

    public MemoryReadingTask(MemoryGaugeCollector collector, Timer timer, int mode) {
        this.mode = mode;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AndroidMemoryReading reading = (AndroidMemoryReading) HiddenMembers.call(collector, MemoryGaugeCollector.class, "syncCollectMemoryMetric", new Class<?>[] {Timer.class}, this.timer);
                // A null reading is dropped, so nothing null is added to the readings from here.
                if (reading != null) {
                    collector.memoryMetricReadings.add(reading);
                    return;
                }
                return;
            default:
                AndroidMemoryReading reading2 = (AndroidMemoryReading) HiddenMembers.call(collector, MemoryGaugeCollector.class, "syncCollectMemoryMetric", new Class<?>[] {Timer.class}, this.timer);
                if (reading2 != null) {
                    collector.memoryMetricReadings.add(reading2);
                    return;
                }
                return;
        }
    }
}
