/*
 * Maps a ColorState and an optional animation progress to a Compose Color, and
 * resolveBackgroundColor builds its result from resolveColor.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class AnimatedColorHolder(
    val state: ColorState,
    val showMerchantAnimation: ColorAnimationState?
) {
    @Composable
    fun resolveColor(): Color {
        return when (state) {
            is ColorState.ColorAnimation -> animateColorAsState(
                targetValue = if ((showMerchantAnimation?.progress ?: 0f) < 1f) state.startColor else state.endColor
            ).value
            is ColorState.VanishingAnimation -> state.color.copy(alpha = 1f - (showMerchantAnimation?.progress ?: 0f))
            is ColorState.StaticColor -> state.color
            else -> LocalAppColors.current.textPrimary
        }
    }
    
    @Composable
    fun resolveBackgroundColor(): Color {
        return when (state) {
            is ColorState.ColorAnimation -> resolveColor()
            is ColorState.VanishingAnimation -> state.color.copy(alpha = 1f - resolveColor().alpha)
            is ColorState.StaticColor -> state.color
            else -> LocalAppColors.current.textPrimary.copy(alpha = 1f - LocalAppColors.current.textPrimary.alpha)
        }
    }
}
