/*
 * Mutable holder for request, retry and error counts, byte totals and start/end nanosecond
 * timestamps.
 */
package unnamed;

public final class FrameCounters {
    public long requestCount;
    public long retryCount;
    public long errorCount;

    public long bytesWritten;
    public long bytesRead;

    public long startNanos;
    public long endNanos;
}
