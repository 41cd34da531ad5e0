/*
 * Composable renderers for a top-bar menu and for transition content. An instance draws
 * MenuContent at the top-start of a Box from its stored state, shape and config fields, while the
 * companion picks a composable from the ContentType subtype.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ContentRenderer(val modifier: Modifier, val isEnabled: StateHolder9<Boolean>, val content: MutableState<TransformOrigin>, val shape: MenuShape, val params: TopBarMenuConfig) {
    @Composable
    operator fun invoke() {
        Box(modifier = this.modifier, contentAlignment = Alignment.TopStart) {
            // Arguments are positional, so the config's modifier, shape, color, tonal, shadow and
            // content must stay in this order or MenuContent reads them as the wrong values.
            TopBarMenu.MenuContent(this@ContentRenderer.isEnabled, this@ContentRenderer.content, this@ContentRenderer.shape, this@ContentRenderer.params.modifier, this@ContentRenderer.params.shape, this@ContentRenderer.params.color, this@ContentRenderer.params.tonal, this@ContentRenderer.params.shadow, this@ContentRenderer.params.content)
        }
    }

    /**
     * Draws a transition's content by its type; ContentRenderer(scope, content) calls this.
     */
    companion object {
        @Composable
        operator fun invoke(
            scope: TransitionScope,
            content: ContentType
        ) {
            // Metric and Dns pass only their content field to different composables, Reminder
            // passes the whole object on, and any other type draws nothing.
            when (content) {
                is ContentType.Metric ->
                    ComposableLabel(
                        content = content.content,

                        )

                is ContentType.Reminder ->
                    DomainConfirmContent(
                        content
                    )

                is ContentType.Dns ->
                    ComposeTitle(
                        content = content.content,

                        )

                else -> Unit
            }
        }
    }
}
