/*
 * A callback that takes a ListenerResult; because it is a fun interface, a lambda can implement
 * it.
 */
package unnamed

public fun interface ResultListener2 {
    public fun onResult(result: ListenerResult)
}
