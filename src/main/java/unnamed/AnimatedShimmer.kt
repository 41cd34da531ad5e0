package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

/** The [style] placeholder while [isLoading], then the [textStyle] content; the change animates. */
@Composable
fun AnimatedShimmer(
    isLoading: Boolean,
    style: @Composable AnimatedContentScope.() -> Unit,
    textStyle: @Composable AnimatedContentScope.() -> Unit,
) {
    AnimatedContent(targetState = isLoading, label = "AnimatedShimmer") { loading ->
        if (loading) style() else textStyle()
    }
}
