/*
 * Renders SurfaceCard with the given slots and container styling, and combines footer and back
 * into its content through ThemedContentLambda3.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun DialogContentLambda(
    titleContent: @Composable (() -> Unit),
    bodyContent: @Composable (() -> Unit),
    actionContent: @Composable (() -> Unit),
    containerShape: TimedRequestFactory,
    containerColor: Long,
    containerElevation: Float,
    contentColor: Long,
    cardBorderColor: Long,
    cardBackgroundColor: Long,
    footer: @Composable (() -> Unit),
    back: ComposableLambda
) {
    // The contentColor argument becomes borderColor and cardBorderColor becomes iconColor, while
    // the card's content color itself comes from currentColorForRole.
    SheetComponents.SurfaceCard(
        content = ThemedContentLambda3(footer, back),
        modifier = null,
        titleContent = titleContent,
        bodyContent = bodyContent,
        actionContent = actionContent,
        shape = containerShape,
        containerColor = containerColor,
        elevation = containerElevation,
        contentColor = currentColorForRole(sr0.a),
        borderColor = contentColor,
        iconColor = cardBorderColor,
        cardBackgroundColor,
    )
}
