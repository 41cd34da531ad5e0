/*
 * Single-method interface, so a lambda can serve as an event handler.
 */
package unnamed

fun interface EventHandler2 {
    fun handle(event: Event)
}
