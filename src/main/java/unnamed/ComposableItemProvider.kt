/*
 * Declares composing one keyed content lambda into measurables, on top of SizeFactory.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable

interface ComposableItemProvider : SizeFactory {

    fun composeItems(
        key: Any?,
        content: @Composable () -> Unit
    ): List<Measurable>
}
