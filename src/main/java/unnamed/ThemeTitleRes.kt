package unnamed

import com.belvirel.bundle.R

/** The title a theme mode is shown under in the theme settings. */
fun themeTitleRes(mode: ThemeMode): Int = when (mode) {
    ThemeMode.LIGHT -> R.string.settings_theme_light
    ThemeMode.DARK -> R.string.settings_theme_dark
    ThemeMode.SYSTEM -> R.string.settings_theme_system
}
