/*
 * Single-method interface, so a lambda taking a ListenerEvent implements it.
 */
package unnamed

/** Receives [ListenerEvent]s. */
public fun interface Listener {
    public fun onEvent(event: ListenerEvent)
}
