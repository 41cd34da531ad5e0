/*
 * Measures the image node, whose size comes only from the constraints it receives.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Takes the smallest size the constraints allow and places nothing.
object ContentMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measurables are ignored. A fixed-size modifier makes min equal max, while constraints
        // 0..400 by 0..300 give a 0 x 0 node.
        return layout(constraints.minWidth, constraints.minHeight) {}
    }
}
