/*
 * Exposes a single untyped, possibly null value on demand.
 */
package unnamed

public interface ValueProvider {
    public fun value(): Any?
}
