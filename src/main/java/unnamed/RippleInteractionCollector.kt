/*
 * Routes each interaction that RippleNode collects: b52 interactions take the ripple path, and all
 * others go to the node's state layer with this scope.
 */
package unnamed

import kotlin.coroutines.Continuation

class RippleInteractionCollector<T>(
    @JvmField val node: RippleNode,
    @JvmField val scope: T80
) : BI0 {
    override fun emit(value: Any?, completion: Continuation<*>): Any? {
        val interaction = value as H31
        if (interaction is b52) {
            // While v is false, the size is not known yet, so the interaction is queued in w and
            // replayed by I.
            if (node.v) {
                node.O1(interaction)
            } else {
                node.w.b(interaction)
            }
        } else {
            var stateLayer = node.s
            // The state layer is created on the first non-press interaction and then reused.
            if (stateLayer == null) {
                stateLayer = xI2(node.r as oN0, node.o)
                Ut0.a(node)
                node.s = stateLayer
            }
            stateLayer.b(interaction, scope)
        }
        return Unit
    }
}
