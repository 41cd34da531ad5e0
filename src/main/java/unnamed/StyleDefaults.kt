/*
 * Builds color palettes, insets filters and scroll behaviours from the current theme. Two palettes
 * are built on first use from separate role token sets and stored on the color scheme, then copied
 * with the caller's colors on each call. The insets and scroll helpers wrap composition-local or
 * remembered values with fixed settings.
 */
package unnamed

import androidx.compose.runtime.Composable

object StyleDefaults {

    @Composable
    fun rememberDefaultColors(
        primaryColor: UiColor,
        secondaryColor: UiColor,
    ): ColorPalette {
        val unspecified = UiColor.Unspecified
        val colorScheme = lightSchemeProvider.current

        // The first call for a scheme builds the palette from the secondary tokens and stores it
        // in alternateColorsCache; later calls with the same scheme reuse it.
        val palette = colorScheme.alternateColorsCache ?: ColorPalette(
            colorForRole(colorScheme, SecondaryThemeTokens.containerColor),
            colorForRole(colorScheme, SecondaryThemeTokens.scrolledContainerColor),
            colorForRole(colorScheme, SecondaryThemeTokens.navigationIconColor),
            colorForRole(colorScheme, SecondaryThemeTokens.titleColor),
            colorForRole(colorScheme, SecondaryThemeTokens.actionIconColor)
        ).also { colorScheme.alternateColorsCache = it }

        // Only the first two slots take arguments; the last three are passed as Unspecified.
        return palette.copy(primaryColor, secondaryColor, unspecified, unspecified, unspecified)
    }

    /**
     * Not composable, so it takes the scheme as a parameter; it uses the same build-once pattern
     * with ThemeTokens3 and defaultColorsCache.
     */
    fun cachedColors(colorScheme: ThemeColors): ColorPalette {
        return colorScheme.defaultColorsCache ?: ColorPalette(
            colorForRole(colorScheme, ThemeTokens3.containerColor),
            colorForRole(colorScheme, ThemeTokens3.scrolledContainerColor),
            colorForRole(colorScheme, ThemeTokens3.navigationIconColor),
            colorForRole(colorScheme, ThemeTokens3.titleColor),
            colorForRole(colorScheme, ThemeTokens3.actionIconColor)
        ).also { colorScheme.defaultColorsCache = it }
    }

    @Composable
    fun rememberColorsWithOverrides(
        primaryColor: UiColor,
        secondaryColor: UiColor = UiColor.Unspecified,
        tertiaryColor: UiColor = UiColor.Unspecified,
        surfaceColor: UiColor = UiColor.Unspecified,
    ): ColorPalette {
        val unspecified = UiColor.Unspecified
        val colorScheme = lightSchemeProvider.current

        val base = cachedColors(colorScheme)

        // Unlike rememberDefaultColors, the third slot stays Unspecified, while tertiaryColor and
        // surfaceColor fill the fourth and fifth.
        return base.copy(primaryColor, secondaryColor, unspecified, tertiaryColor, surfaceColor)
    }

    @Composable
    fun rememberWindowInsets(): InsetsSidesFilter {
        val windowInsets = InsetsHolder.current()
        // The 0x10 flag is added to the horizontal sides before the system insets are filtered.
        val sides = InsetSides.horizontal or 0x10
        return InsetsSidesFilter(windowInsets.systemInsets, sides)
    }

    @Composable
    fun rememberSwipeState(
        state: SwipeStateValue = rememberSwipeStateValue(),
        onClick: () -> Boolean = DefaultCanScrollLambda.INSTANCE
    ): CollapsingScrollBehavior {
        // Stiffness is fixed at 400; the decay spec comes from rememberDecaySpec.
        return CollapsingScrollBehavior(
            state,
            springSpec(stiffness = 400.0f),
            rememberDecaySpec(),
            onClick
        )
    }

    @Composable
    fun rememberPagerState(state: SwipeStateValue): DraggableScrollState {
        // AlwaysTrueLambda is always passed as the predicate.
        return DraggableScrollState(state, AlwaysTrueLambda.INSTANCE)
    }

    val spacingSmall: Float = ThemeTokens3.containerHeight

    /**
     * spacingMedium equals spacingSmall, the container height, and spacingLarge is the dialog
     * minimum height.
     */
    val spacingMedium: Float = spacingSmall

    val spacingLarge: Float = DialogTokens.minHeight
}
