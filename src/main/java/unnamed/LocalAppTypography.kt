package unnamed

/** The typography ThemeHost provides, under the names the screens read it by. */
val LocalAppTypography = ThemeHost.contextLocal
val LocalAuraTypography = ThemeHost.contextLocal

@androidx.compose.runtime.Composable
fun themeTypography(): TypographySet = ThemeHost.contextLocal.current
