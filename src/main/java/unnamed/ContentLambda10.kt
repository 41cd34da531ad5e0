/*
 * Composable lambda object that passes its stored state and content to ProvideContent.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentLambda10(
    val state: ContentState,
    val content: ContentSlot
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ProvideContent(state, content)
    }
}
