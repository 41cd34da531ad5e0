/*
 * Adapts a SortableValueReader to ActionOutcome, using the node for display and its string value
 * as the key.
 */
package unnamed

abstract class NodeWrapper(
    private val node: SortableValueReader,
) : ActionOutcome() {

    override fun getDisplay() = node

    override fun getKey() = node.stringValue()

    override fun withDefaults(): ActionOutcome = ActionOutcomes.of(node.self())
}
