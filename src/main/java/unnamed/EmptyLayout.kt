/*
 * Layout spec with no label and priority -1; createNode ignores specs.
 */
package unnamed

object EmptyLayout : LayoutSpec {
    override fun label(): String? = null

    override fun createNode(specs: List<LayoutSpec>): LayoutSpecNode = EmptyLayoutNode()

    override fun priority(): Int = -1
}
