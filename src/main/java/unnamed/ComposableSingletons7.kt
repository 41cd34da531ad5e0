/*
 * Holds shared composable lambdas, each calling one content object's Render on the lambda's
 * receiver, so every caller reuses the same instance.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons7 {
    val skeletonRowsLambda: @Composable LayoutScope.() -> Unit = { with(SkeletonRowsContent) { Render() } }
    val personalAssetsTitleLambda: @Composable ModifierFactory.() -> Unit = { with(PersonalAssetsTitleContent) { Render() } }
    val skeletonRowsLambda2: @Composable LayoutScope.() -> Unit = { with(SkeletonListPlaceholderContent) { Render() } }
}
