/*
 * Singleton factory lambda; each call builds a new F53 around the given state.
 */
package unnamed

object ComposeStateHolder {
    val factory = { state: mW -> F53(zW.l, AW(state)) }
}
