package unnamed;

/**
 * Result exposing a payload and whether it has expired.
 */
public interface ExpirableResult {

    public Payload getPayload();

    public boolean isExpired();
}
