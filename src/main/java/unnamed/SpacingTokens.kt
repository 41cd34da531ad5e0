/*
 * Set of rounded-corner shapes with uniform radii of 4, 8, 12, 16 and 28 dp. Each shape is created
 * once and then shared.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object SpacingTokens {
    val extraSmall: RoundedCornerShape = RoundedCornerShape(4f.dp)
    val small: RoundedCornerShape = RoundedCornerShape(8f.dp)
    val smallMedium: RoundedCornerShape = RoundedCornerShape(12f.dp)
    val medium: RoundedCornerShape = RoundedCornerShape(16f.dp)
    val extraLarge: RoundedCornerShape = RoundedCornerShape(28f.dp)
}
