package unnamed

import androidx.compose.runtime.Composable

/** What a bottom sheet shows: the sheet controller draws Content while the sheet is open. */
fun interface SheetContent {
    @Composable
    fun Content()
}
