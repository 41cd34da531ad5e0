/*
 * Single-method callback taking a HandlerEvent and returning any result, so a lambda can implement
 * it.
 */
package unnamed

fun interface Handler2 {
    fun handle(event: HandlerEvent): Any?
}
