// Stand-in: firebase-perf is not served. A wall-clock start advanced by the monotonic clock.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    private final long wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    private final long highResTime = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());

    public long getCurrentTimestampMicros() {
        return wallClockMicros + TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - highResTime;
    }
}
