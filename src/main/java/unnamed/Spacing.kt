/*
 * Spacing constants: 16f inside Spacing, and a top-level value taken from ComponentTokensKt.
 */
package unnamed

import androidx.compose.ui.unit.sp

object Spacing {
    private val baseStyle = BaseStyles.default
    val defaultSpacing = 16f
    private val titleTextSize = 20.sp
}

@JvmField
val defaultSpacing = ComponentTokensKt.baseSpacing
