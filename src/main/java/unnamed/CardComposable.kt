/*
 * Publishes the scope's current constraints into the handler's state, then composes the content
 * with a CardContentScope that bundles this scope with the image parameters.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * The handler must be a ConstraintsHandler; any other type makes the cast throw.
 */
@Composable
fun ConstraintsScope.CardComposable(
    handler: Handler2,
    content: @Composable (CardContentScope) -> Unit,
    painter: PainterSource,
    contentDescription: String,
    alignment: ContentAlignment,
    contentScale: ScaleMode,
    alpha: Float,
    colorFilter: TintFilter,
    clipToBounds: Boolean,
) {
    // Publish the current layout constraints before composing the content
    (handler as ConstraintsHandler).constraintsState.value = ConstraintsValue(constraints)
    content(
        CardContentScope(
            this,
            painter,
            contentDescription,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            clipToBounds
        )
    )
}
