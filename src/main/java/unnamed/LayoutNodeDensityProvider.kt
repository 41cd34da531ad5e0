package unnamed

/**
 * Placement scope that takes its layout direction and width from [layoutNode].
 */
class LayoutNodeDensityProvider(private val layoutNode: NQ1) : W12.a() {
    override fun b(): ee1 {
        return layoutNode.layoutDirection
    }

    /**
     * The width comes from the root node, not from this layoutNode.
     */
    override fun c(): Int {
        return layoutNode.root.z.r.a
    }
}
