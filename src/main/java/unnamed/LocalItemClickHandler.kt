package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** What a tap on a list item of the screen being drawn does; a screen that acts on taps provides its own. */
fun interface ItemClickHandler {
    fun onItemClick(item: Any)
}

/** The item click handler of the screen being drawn; by default a tap does nothing. */
val LocalItemClickHandler = staticCompositionLocalOf { ItemClickHandler { } }
