/*
 * Holds a composable lambda that renders content inside a transition scope through
 * ContentRenderer.
 */
package unnamed

val contentLambda: ComposableLambdaHolder =
    ComposableLambdaHolder(
        useStartRestartGroup = false,
        key = -170333915,
        block = { scope: TransitionScope, content: ContentType ->
            ContentRenderer(scope, content = content)
        }
    )
