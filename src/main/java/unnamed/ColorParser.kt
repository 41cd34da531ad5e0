package unnamed

import androidx.compose.ui.graphics.Color

/** Colours the server sends as strings such as "#2EBD85". */
object ColorParser {

    /** The colour of [hex], or null when it isn't one. */
    fun parse(hex: String): Color? =
        runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull()
}
