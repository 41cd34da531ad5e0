/*
 * Appends a LayoutWeightElement carrying the weight and the fill flag to the given modifier.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

object LayoutWeightModifier : RowLayoutScope {
    override fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier {
        // Zero, negative values and NaN all fail this check. An infinite weight passes and is then
        // clamped to Float.MAX_VALUE.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        return modifier.then(
            LayoutWeightElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = fill
            )
        )
    }
}
