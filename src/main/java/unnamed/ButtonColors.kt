/*
 * Holds the four colors a button needs, split into enabled and disabled container and content
 * colors. Equality compares all four fields, so two separately built instances with the same
 * colors are interchangeable.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ButtonColors) return false
        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        return true
    }

    /**
     * Folds the four color hashes with multiplier 31, in the same field order equals compares, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
