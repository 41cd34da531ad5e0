/*
 * A measured layout result of fixed width, height and alignment lines, whose layout step does
 * nothing and which offers no layout-change callback.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

class FixedSizeLayoutResult(
    override val width: Int,
    override val height: Int,
    override val alignmentLines: Map<AlignmentLine, Int>,
) : MeasuredLayout {
    override fun layout() {}
    fun onLayoutChanged(): ((Any?) -> Unit)? {
        return null
    }
}
