/*
 * Exposes one read-only value of any type, which may be null.
 */
package unnamed

internal interface ValueProvider3 {
    val value: Any?
}
