/*
 * Parent-data node that marks a row or column child with a vertical cross-axis alignment, reusing
 * any existing RowColumnParentData or creating one; alignment must be set first.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

class AlignmentNode : Modifier.Node(), ParentDataModifierNode {
    lateinit var alignment: Alignment.Vertical

    override fun Density.modifyParentData(parentData: Any?): Any? {
        return ((parentData as? RowColumnParentData) ?: RowColumnParentData()).also {
            it.crossAxisAlignment = CrossAxisAlignment.VerticalCrossAxisAlignment(alignment)
        }
    }
}
