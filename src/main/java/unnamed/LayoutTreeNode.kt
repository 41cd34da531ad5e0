/*
 * Extends LayoutElement with a node contract for layout state, rendering, attachment, change
 * notification and copying; implementations supply all behaviour.
 */
package unnamed

interface LayoutTreeNode : LayoutElement {
    public fun getLayoutState(): AlignmentLinesHolder

    public fun getRenderer(): NodeRenderer

    public val isAttached: Boolean

    public fun requestLayout()

    public fun addChangeListener(block: (LayoutTreeNode) -> Unit)

    public fun invalidateParentData()

    public fun onDetached()

    public fun duplicate(): LayoutTreeNode
}
