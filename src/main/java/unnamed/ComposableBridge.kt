/*
 * Holds a state holder and options; invoking it renders both via ComposeHost.ShowContent.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableBridge(
    private val stateHolder: ContentStateHolder,
    private val options: ComposableLambda
) {
    @Composable
    operator fun invoke() {
        ComposeHost.ShowContent(stateHolder, options)
    }
}
