package unnamed

/** The palette ThemeHost provides, under the names the screens read it by. */
val LocalAppColors = ThemeHost.systemBarsStyleLocal
val LocalThemeColors = ThemeHost.systemBarsStyleLocal
