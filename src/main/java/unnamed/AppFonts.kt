package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The font family of the app's text styles. The app ships no font files, so it is the default. */
object AppFonts {
    val fontFamily: FontFamily = FontFamily.Default
}
