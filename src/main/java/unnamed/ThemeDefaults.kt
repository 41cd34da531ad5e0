/*
 * Shared theme defaults.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ThemeDefaults {
    val PrimaryColor: ThemeColor = ThemeColor.Primary
    const val Spacing = 3f

    init {
        RoundedCornerShape(Spacing.dp)
    }

    /**
     * Object properties initialize top to bottom, so PrimaryColor is already set when this line
     * reads it.
     */
    val DefaultColor: ThemeColor = PrimaryColor
}
