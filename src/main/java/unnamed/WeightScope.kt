/*
 * Scope that offers align on modifiers; weight delegates to WeightScopeInstance and passes true as
 * its third argument.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface WeightScope {
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier

    companion object {
        fun Modifier.weight(weight: Float): Modifier = WeightScopeInstance.weight(this, weight, true)
    }
}
