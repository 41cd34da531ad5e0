/*
 * Holds a three-minute timeout, 180000 milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3L);
}
