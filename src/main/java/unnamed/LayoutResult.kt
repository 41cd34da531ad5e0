/*
 * Measure result with fixed width, height and alignment lines; j() runs placementBlock with
 * owner.a.i as its receiver, and k() always returns null.
 */
package unnamed

class LayoutResult(
    override val width: Int,
    override val height: Int,
    val alignmentLines: Map<xb, Int>,
    val placementBlock: W12.a.() -> Unit,
    val owner: qo
) : zs1 {
    override fun k(): ((Any?) -> Unit)? = null

    override fun m(): Map<xb, Int> = alignmentLines

    override fun j() {
        placementBlock(owner.a.i)
    }
}
