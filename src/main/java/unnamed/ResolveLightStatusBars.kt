package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Dark status bar icons (a light bar) for the light theme, and for the system's when it is light. */
@Composable
fun resolveLightStatusBars(theme: ThemeMode): Boolean = when (theme) {
    ThemeMode.LIGHT -> true
    ThemeMode.DARK -> false
    ThemeMode.SYSTEM -> !isSystemInDarkTheme()
}
