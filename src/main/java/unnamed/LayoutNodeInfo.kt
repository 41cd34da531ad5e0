/*
 * Describes a node's place among its parents and its state flags; update yields a LayoutNodeInfo
 * for a given descriptor, name and index.
 */
package unnamed

interface LayoutNodeInfo : ParameterNode, VariableNode {
    val node: CallableNode
    val parent: LayoutNodeInfo?
    val index: Int
    val isAttached: Boolean
    val isSelected: Boolean
    val isEnabled: Boolean
    fun getModifier(): TypeModel
    fun update(capturedConstructorDescriptor: CapturedConstructorDescriptor, classIdName: ClassIdName, index: Int): LayoutNodeInfo
}
