/*
 * Builds a flow over two source flows. Its collect passes the collector, HJ0.a, an FJ0 wrapping
 * the transform, and both flows as an array to a single KW.a call.
 */
package unnamed

import kotlin.coroutines.Continuation

class CombinedFlow(
    val first: pI0<*>,
    val second: pI0<*>,
    transform: DN0
) : pI0<Any?> {
    val transform: jO2 = transform as jO2

    override fun collect(collector: BI0<Any?>, continuation: Continuation<Any?>): Any? {
        val flows = arrayOf(first, second)
        val result = KW.a(
            continuation,
            collector,
            HJ0.a,
            FJ0(transform as DN0, null),
            flows
        )
        // The suspension marker is passed back so the caller suspends; any other result is
        // reported as Unit.
        if (result === V80.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
