/*
 * Holds the arguments of one renderState call so that Compose can run the call again as a
 * (Composer, Int) function.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restarts ReusableContent.renderState with the captured arguments.
class ContentLambda3(
    val state: ContentState,
    val modifier: Modifier,
    val content: @Composable LazyItemScope.() -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored; the stored changed value, with its lowest bit set
        // by or 1, goes through ComposeUtils.updateChangedFlags.
        ReusableContent.renderState(state, modifier, content, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
