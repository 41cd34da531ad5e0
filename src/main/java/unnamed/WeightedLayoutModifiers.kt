/*
 * Implements a weight scope's modifiers. Weight appends a layout weight element and align appends
 * a horizontal alignment element, each chained after the receiver with then.
 */
package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object WeightedLayoutModifiers : WeightScope {
    fun Modifier.weight(
        weight: Float,
        fill: Boolean
    ): Modifier {
        // Rejects zero, negative and NaN weights, since NaN > 0.0 is false. Positive infinity
        // passes here and is then clamped to Float.MAX_VALUE.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        return this.then(
            LayoutWeightElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = fill
            )
        )
    }

    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier =
        this.then(
            HorizontalAlignElement(horizontal = alignment)
        )
}
