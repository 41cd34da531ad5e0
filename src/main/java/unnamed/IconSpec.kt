/*
 * Pairs an icon URL with a background color; equality and hashing both use these two fields.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class IconSpec(
    val url: String,
    val backgroundColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconSpec) return false

        if (url != other.url) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Multiplies the url hash by 31 and adds the color hash, covering the same fields equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }
}
