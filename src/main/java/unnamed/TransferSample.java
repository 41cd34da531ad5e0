/*
 * Abstract byte-transfer sample exposing metadata, a byte count and a duration; create requires
 * both duration and bytes to be zero or more before building a SimpleTransferSample.
 */
package unnamed;

public abstract class TransferSample {
    public abstract SampleMetadata getMetadata();
    public abstract long getBytes();
    public abstract long getDurationMs();
    public static SimpleTransferSample create(long j, long j2, SampleSource source) {
        ComposeInternals.require("duration must be positive value.", j >= 0L);
        ComposeInternals.require("bytes must be positive value.", j2 >= 0L);
        return new SimpleTransferSample(j, j2, source);
    }
}
