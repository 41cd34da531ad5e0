package unnamed

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Matches the system bar icons to the theme: dark icons on a light theme, light icons on a dark
 * one. Without a window (style is null) nothing changes.
 */
fun DisposableEffectScope.SystemBarsEffect(
    style: SystemBarsStyleHolder?,
    isDarkTheme: Boolean,
    view: View,
): DisposableEffectResult {
    style?.setLightBars(view, !isDarkTheme)
    return onDispose { }
}
