/*
 * Reads a CompositionLocal for a modifier node from the local values of its layout node, and
 * throws an illegal-state error when the node is detached.
 */
package unnamed

object CompositionLocalReader {
    fun <T> readCompositionLocal(consumer: NodeInterface, local: LocalValueKey<T>): T {
        if (!consumer.node.attached) {
            ComposeInternals.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        val compositionLocals = NodeLookup.layoutNodeOf(consumer).localValues
        return compositionLocals.get(local)
    }
}
