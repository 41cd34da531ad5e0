/*
 * Builds a ControlColors set from four caller colours, filling any argument equal to 16L from a
 * default set tied to the current scheme. The default set is built from the scheme's role colours
 * on first use and stored on the scheme object. Later calls with the same scheme reuse it.
 */
package unnamed

import androidx.compose.runtime.Composable

object ContentColorDefaults {
    // 16L is the unspecified colour value: such arguments fall back to the scheme defaults.
    @Composable
    fun defaultColors(
        containerColor: Long,
        contentColor: Long,
        disabledContainerColor: Long,
        disabledContentColor: Long,
    ): ControlColors {
        // The scheme read here decides both the defaults and the object they are stored on.
        val cs = ColorSchemes.lightSchemeProvider.current
        var btnColors = cs.defaultControlColorsCached
        // On a cache miss the defaults are built once and stored on the scheme. The two disabled
        // colours come from OnSurface and DefaultContentColor through Color2.copy with 0.38F.
        if (btnColors == null) {
            btnColors = ControlColors(
                containerColor = ColorSchemes.colorForRole(cs, ThemeTokens2.PrimaryColor),
                contentColor = ColorSchemes.colorForRole(cs, ThemeTokens2.OnSurfaceVariantColor),
                disabledContainerColor = Color2.copy(
                    ColorSchemes.colorForRole(cs, ThemeTokens2.OnSurfaceColor),
                    0.38F
                ),
                disabledContentColor = Color2.copy(
                    ColorSchemes.colorForRole(cs, ThemeTokens2.DefaultContentColor),
                    0.38F
                )
            ).also { cs.defaultControlColorsCached = it }
        }
        // Each slot is resolved on its own. For example, a real container colour with 16L for the
        // other three keeps that container colour and takes the other three from the defaults. A
        // new ControlColors is returned on every call.
        return ControlColors(
            containerColor = (if (containerColor != 16L) containerColor else btnColors.containerColor),
            contentColor = (if (contentColor != 16L) contentColor else btnColors.contentColor),
            disabledContainerColor = (if (disabledContainerColor != 16L) disabledContainerColor else btnColors.disabledContainerColor),
            disabledContentColor = (if (disabledContentColor != 16L) disabledContentColor else btnColors.disabledContentColor)
        )
    }
}
