package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.graphics.Color

/** The ring drawn round the top bar buttons once content scrolls under the bar. */
sealed interface TopBarBorder {
    data class Solid(val color: Color) : TopBarBorder
}

/**
 * How far the border is shown, from 0 to 1: it follows the bar's collapse or the content scrolled
 * under it. Without an app bar state the border stays hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun resolveBorder(border: TopBarBorder, appBarState: TopAppBarState?): Float {
    if (appBarState == null) return 0f
    return when (border) {
        is TopBarBorder.Solid ->
            maxOf(appBarState.collapsedFraction, appBarState.overlappedFraction).coerceIn(0f, 1f)
    }
}
