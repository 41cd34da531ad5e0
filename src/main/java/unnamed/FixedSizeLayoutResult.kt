package unnamed

class FixedSizeLayoutResult(
    override val width: Int,
    override val height: Int,
    override val alignmentLines: Map<AlignmentLine, Int>,
) : MeasuredLayout {
    /**
     * Layout places nothing, and no layout-change callback is offered.
     */
    override fun layout() {}
    override fun onLayoutChanged(): ((Any?) -> Unit)? {
        return null
    }
}
