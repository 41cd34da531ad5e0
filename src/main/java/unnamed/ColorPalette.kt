/*
 * Holds five theme colors and compares palettes by value. copy builds a new palette in which any
 * argument equal to Color2.Unspecified falls back to this palette's color, so a caller can replace
 * only some slots.
 */
package unnamed

class ColorPalette(
    val primaryColor: Color2,
    val secondaryColor: Color2,
    val tertiaryColor : Color2,
    val surfaceColor : Color2,
    val accentColor : Color2,
) {
    // An unspecified color keeps the current one
    fun copy(
        primaryColor: Color2,
        secondaryColor: Color2,
        tertiaryColor: Color2,
        surfaceColor: Color2,
        accentColor: Color2,
    ): ColorPalette = ColorPalette(
        if (primaryColor != Color2.Unspecified) primaryColor else this.primaryColor,
        if (secondaryColor != Color2.Unspecified) secondaryColor else this.secondaryColor,
        if (tertiaryColor != Color2.Unspecified) tertiaryColor else this.tertiaryColor,
        if (surfaceColor != Color2.Unspecified) surfaceColor else this.surfaceColor,
        if (accentColor != Color2.Unspecified) accentColor else this.accentColor,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any object that is not a ColorPalette are unequal. Otherwise all five colors
        // must match, and the first mismatch returns false.
        if (other == null || other !is ColorPalette) return false
        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (tertiaryColor != other.tertiaryColor) return false
        if (surfaceColor != other.surfaceColor) return false
        if (accentColor != other.accentColor) return false
        return true
    }

    /**
     * Folds the five color hashes with the multiply-by-31 scheme, so palettes that are equal under
     * equals get the same hash. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = primaryColor.hashCode()
        result = 31 * result + secondaryColor.hashCode()
        result = 31 * result + tertiaryColor.hashCode()
        result = 31 * result + surfaceColor.hashCode()
        result = 31 * result + accentColor.hashCode()
        return result
    }
}
