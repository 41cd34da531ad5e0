/*
 * Wraps the shared DefaultContentLambda instance as a ready-made composable block.
 */
package unnamed

object PlaceholderStyles {
    val DefaultContent: ComposableBlock = ComposableBlock(
        false,
        -1131826196,
        DefaultContentLambda.INSTANCE
    )
}
