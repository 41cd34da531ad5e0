package unnamed

import androidx.compose.ui.graphics.Color

/** The backgrounds a merchant's logos are shown on, and the content colour on each: the dark and the light theme's. */
object LogoPalette {
    val darkBackground = Color(0xFF1C1C1E)
    val darkContent = Color(0xFFFFFFFF)
    val lightBackground = Color(0xFFF2F2F7)
    val lightContent = Color(0xFF1C1C1E)
}
