/*
 * Pairs a key with the elapsed-realtime reading taken at construction. The given clock is only
 * null-checked through getClass and is never read.
 */
package unnamed;

import android.os.SystemClock;

public final class TimestampedKey {
    public final String key;
    public final long startTimeMillis;

    public TimestampedKey(ClockSource clockSource, String str) {
        this.key = str;
        clockSource.getClock().getClass();
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }
}
