/*
 * Listener that can also be asked to reload its data through refresh.
 */
package unnamed

interface Refreshable : Listener {
    public fun refresh()
}
