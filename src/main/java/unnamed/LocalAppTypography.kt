package unnamed

/** The typography ThemeHost provides, under the name the screens read it by. */
val LocalAppTypography = ThemeHost.contextLocal
