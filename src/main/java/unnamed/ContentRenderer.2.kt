package unnamed

import androidx.compose.runtime.Composable

object ContentRenderer {

    @Composable
    operator fun invoke(
        scope: TransitionScope,
        content: ContentType
    ) {
        // Reminder receives the whole content, the other cases only its inner content. Any other
        // subtype renders nothing.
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
