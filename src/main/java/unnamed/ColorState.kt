/*
 * Three exclusive colour states: one fixed colour, a two-colour animation, or a vanishing one.
 */
package unnamed

import androidx.compose.ui.graphics.Color

sealed interface ColorState {

    data class StaticColor(val color: Color) : ColorState

    data class ColorAnimation(val from: Color, val to: Color) : ColorState

    data class VanishingAnimation(val color: Color) : ColorState
}
