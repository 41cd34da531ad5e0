package unnamed

import androidx.compose.runtime.Composable

/**
 * Resolves a content value from the base color of the current theme palette.
 */
val themeProviderLambda: @Composable () -> Any? = {
    contentColorOf(LocalThemePalette.current.baseColor())
}
