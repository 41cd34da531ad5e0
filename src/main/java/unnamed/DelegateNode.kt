/*
 * Modifier node that supplies row parent data: it reuses an incoming RowLayoutSpec or creates one,
 * then sets its cross-axis alignment from the stored horizontal alignment.
 */
package unnamed

import androidx.compose.ui.Modifier

class DelegateNode : Modifier.Node(), MeasureModifier {
    var alignment: LayoutAlignment.Horizontal? = null
    override fun updateParentData(paint: Density, layoutSpec: Any?): Any? {
        val newRowLayoutSpec = layoutSpec as? RowLayoutSpec ?: RowLayoutSpec(0)
        val localSource = alignment
        newRowLayoutSpec.crossAxisAlignment = CrossAxisAlignment.HorizontalCrossAxisAlignment(localSource)
        return newRowLayoutSpec
    }
}
