/*
 * Holds a color palette in which all twelve colors and the isLight flag are separate Compose
 * mutable state, so composables that read a property recompose when it is reassigned. The
 * constructor arguments only set the starting values. isLight always starts as true and has to be
 * set afterwards for a dark palette.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class Colors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color
) {
    /**
     * Each property delegates to its own state object, so changing one color invalidates only the
     * readers of that color.
     */
    var primary by mutableStateOf(primary)
    var primaryVariant by mutableStateOf(primaryVariant)
    var secondary by mutableStateOf(secondary)
    var secondaryVariant by mutableStateOf(secondaryVariant)
    var background by mutableStateOf(background)
    var surface by mutableStateOf(surface)
    var error by mutableStateOf(error)
    var onPrimary by mutableStateOf(onPrimary)
    var onSecondary by mutableStateOf(onSecondary)
    var onBackground by mutableStateOf(onBackground)
    var onSurface by mutableStateOf(onSurface)
    var onError by mutableStateOf(onError)
    var isLight by mutableStateOf(true)

    /**
     * Lists every property, including isLight, in declaration order; reading them here counts as a
     * state read when called during composition.
     */
    override fun toString(): String {
        return "Colors(" +
            "primary=$primary, " +
            "primaryVariant=$primaryVariant, " +
            "secondary=$secondary, " +
            "secondaryVariant=$secondaryVariant, " +
            "background=$background, " +
            "surface=$surface, " +
            "error=$error, " +
            "onPrimary=$onPrimary, " +
            "onSecondary=$onSecondary, " +
            "onBackground=$onBackground, " +
            "onSurface=$onSurface, " +
            "onError=$onError, " +
            "isLight=$isLight" +
            ")"
    }
}
