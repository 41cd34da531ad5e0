package unnamed

import androidx.compose.runtime.Composable

/** The palette ThemeHost provides, under the names the screens read it by. */
val LocalAppColors = ThemeHost.systemBarsStyleLocal
val LocalThemeColors = ThemeHost.systemBarsStyleLocal
val LocalColors = ThemeHost.systemBarsStyleLocal
val LocalAuraColors = ThemeHost.systemBarsStyleLocal

@Composable
fun themeColors(): ThemeColors2 = ThemeHost.systemBarsStyleLocal.current
