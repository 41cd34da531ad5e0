/*
 * Holds fixed card paddings, sizes and spacing, and builds KF color sets from the jW scheme read
 * from lW.lightSchemeProvider. Each color builder first takes a KF cached on the scheme object and
 * creates and stores one only when none is there, so later calls on the same scheme reuse it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CardDefaults {
    val cardPadding = Padding(24.dp, 8.dp, 24.dp, 8.dp)

    init {
        Padding(16.dp, 8.dp, 24.dp, 8.dp)
    }

    val compactPadding = Padding(12.dp, 8.dp, 12.dp, 8.dp)

    init {
        Padding(12.dp, 8.dp, 16.dp, 8.dp)
    }

    val headerHeight = 58.dp
    val iconSize = 40.dp

    init {
        kG0.a
    }

    val spacing = 8.dp

    @Composable
    fun cardColorsOrDefault(
        accent: Color,
        header: Color = Color.Unspecified,
        footer: Color = Color.Unspecified
    ): KF {
        val colors = lW.lightSchemeProvider.current as jW
        return defaultCardColors(colors).a(Color.Unspecified, accent, header, footer)
    }

    fun defaultCardColors(colors: jW): KF {
        // Returns colors.L when set; otherwise builds it from two transparent colors and two
        // scheme colors, the last at 0.38 alpha, and writes it back to colors.L.
        return colors.L ?: KF(
            Color.Transparent,
            lW.c(colors, yR2.c),
            Color.Transparent,
            lW.c(colors, yR2.b).copy(alpha = 0.38f)
        ).apply { colors.L = this }
    }

    @Composable
    fun cardColors(
        containerColor: Color,
        contentColor: Color,
        disabledContainerColor: Color,
        disabledContentColor: Color,
    ): KF {
        val colors = lW.lightSchemeProvider.current as jW
        // Same cache-or-create pattern as defaultCardColors, but stored in colors.K.
        val cached = colors.K ?: KF(
            lW.c(colors, kG0.a),
            lW.c(colors, kG0.h),
            lW.c(colors, kG0.c).copy(alpha = 0.12f),
            lW.c(colors, kG0.e).copy(alpha = 0.38f)
        ).apply { colors.K = this }
        return cached.a(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    }
}
