/*
 * Provides the app palette, typography and a dark-theme flag to composed content, and sets the
 * window's system bars to match the theme. EdgeToEdgeContent picks the dark or light palette,
 * finds the hosting window, then provides three composition locals around content. The many
 * getters and aliases each read one of the two palette and typography locals. Reads outside
 * EdgeToEdgeContent get the defaults: false, the light palette and TypographySet(3).
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

object ThemeHost {
    /**
     * Holds the dark-theme flag; because it uses compositionLocalOf, only the readers of this
     * value recompose when it changes.
     */
    val wrapperProvider = compositionLocalOf { false }

    /**
     * A static local recomposes the whole provided subtree when it changes, which suits values
     * that rarely change, such as palette and typography.
     */
    val systemBarsStyleLocal =
        staticCompositionLocalOf<ThemeColors2> { LightThemeColors }

    val contextLocal =
        staticCompositionLocalOf<TypographySet> { TypographySet(3) }

    val currentSystemBarsStyle: ThemeColors2
        @Composable get() = systemBarsStyleLocal.current
    val currentContext: TypographySet
        @Composable get() = contextLocal.current

    // The same palette and typography under the names other screens use.
    val LocalColors: ProvidableCompositionLocal<ThemeColors2> get() = systemBarsStyleLocal
    val LocalAppColors: ProvidableCompositionLocal<ThemeColors2> get() = systemBarsStyleLocal
    val LocalTypography: ProvidableCompositionLocal<TypographySet> get() = contextLocal
    val typographyLocal: ProvidableCompositionLocal<TypographySet> get() = contextLocal
    val colors: ThemeColors2
        @Composable get() = systemBarsStyleLocal.current
    val currentColors: ThemeColors2
        @Composable get() = systemBarsStyleLocal.current
    val currentStyle: ThemeColors2
        @Composable get() = systemBarsStyleLocal.current
    val typography: TypographySet
        @Composable get() = contextLocal.current
    val currentTypography: TypographySet
        @Composable get() = contextLocal.current

    /**
     * When typography is omitted it defaults to the typography already provided above, so nested
     * calls keep the outer typography unless one is passed.
     */
    @Composable
    fun EdgeToEdgeContent(
        isDarkTheme: Boolean = isSystemInDarkTheme(),
        typography: TypographySet = currentContext,
        content: @Composable () -> Unit,
    ) {
        val primitives = if (isDarkTheme) DarkThemeColors else LightThemeColors
        val view = LocalView.current
        // Prefers the window of a parent that is a DialogWindowProvider. Otherwise it walks the
        // context chain.
        val window: Window? =
            (view.parent as? DialogWindowProvider)?.window
                ?: run {
                    // Fall back to the window of the activity found in the context chain
                    var context: Context? = view.context
                    var window = null as Window?

                    while (true) {
                        // Unwraps ContextWrapper layers through baseContext until it reaches the
                        // first Activity; a context that is neither, or null, ends the loop with
                        // window still null.
                        when (context) {
                            is Activity -> {
                                window = context.window
                                break
                            }
                            is ContextWrapper -> context = context.baseContext
                            else -> break
                        }
                    }

                    window
                }
        // style is null when no window was found, and it is passed to SystemBarsEffect that way.
        val style = window?.let { SystemBarsStyleHolder(it) }

        // Keyed only on isDarkTheme, so the effect reruns on a theme switch but not when view or
        // style change.
        DisposableEffect(isDarkTheme) {
            SystemBarsEffect(style, isDarkTheme, view)
        }

        CompositionLocalProvider(
            wrapperProvider provides isDarkTheme,
            systemBarsStyleLocal provides primitives,
            contextLocal provides typography,
        ) {
            content()
        }
    }
}
