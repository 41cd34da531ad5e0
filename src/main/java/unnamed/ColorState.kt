package unnamed

/**
 * A color is either static, animated between two values, or vanishing.
 */
sealed interface ColorState {

    data class StaticColor(val color: ColorValue) : ColorState

    data class ColorAnimation(val from: ColorValue, val to: ColorValue) : ColorState

    data class VanishingAnimation(val color: ColorValue) : ColorState
}
