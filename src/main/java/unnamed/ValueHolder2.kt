/*
 * Extends ValueHolder with a readable value of any type, which may be null.
 */
package unnamed

public interface ValueHolder2: ValueHolder {
    public val value: Any?
}
