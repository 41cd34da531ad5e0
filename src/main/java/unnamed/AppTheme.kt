package unnamed

/** The app theme: the screens reach ThemeHost's palette and typography under this name too. */
typealias AppTheme = ThemeHost
