/*
 * Wraps a modifier in a composed element that remembers one SizeWithInsetsModifier per measurable,
 * and keeps a holder built from NodeHolderFactory.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object ModifierUtils {
    val nodeHolder = ItemHolder(NodeHolderFactory)

    fun attachCombinedModifier(modifier: Modifier, modifier2: IntrinsicSizeMeasurable): Modifier {
        return modifier.composed(inspectorInfo = InspectorInfos.none) {
            // Keyed on modifier2, so a new wrapper is created only when that argument changes.
            remember(modifier2) { SizeWithInsetsModifier(modifier2) }
        }
    }
}
