package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView

object ThemeHost {
    private val wrapperProvider = compositionLocalOf { false }

    private val systemBarsStyleLocal =
        staticCompositionLocalOf<ThemeColors2> { DefaultSystemBarsStyle() }

    private val contextLocal =
        staticCompositionLocalOf<TypographySet> { DefaultContextProvider(3) }

    val currentSystemBarsStyle: ThemeColors2
        @Composable get() = systemBarsStyleLocal.current
    val currentContext: TypographySet
        @Composable get() = contextLocal.current

    @Composable
    fun EdgeToEdgeContent(
        isDarkTheme: Boolean = DarkTheme.isDark,
        typography: TypographySet = currentContext,
        content: @Composable () -> Unit,
    ) {
        val primitives = if (isDarkTheme) DarkThemeColors else LightThemeColors
        val view = LocalView.current
        // Prefers the window of a parent that is a WindowProvider. Otherwise it walks the context
        // chain.
        val window: Window? =
            (view.parent as? WindowProvider)?.window
                ?: run {
                    // Fall back to the window of the activity found in the context chain
                    var context: Context? = view.context
                    var window = null as Window?

                    while (true) {
                        // Unwraps ContextWrapper layers until an Activity turns up. Any other
                        // context ends the search with a null window.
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
        // Without a window there is no style holder, and SystemBarsEffect receives null.
        val style = window?.let { SystemBarsStyleHolder(it) }

        // Keyed on isDarkTheme, so the effect is disposed and rerun only when the theme flips.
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
