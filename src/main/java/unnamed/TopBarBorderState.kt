package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.graphics.Color

/** The border of one top bar and the scroll state it follows. */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarBorderState(val border: TopBarBorder, val appBarState: TopAppBarState?) {
    /** The border colour at the given progress: transparent at 0, the full colour at 1. */
    fun color(progress: Float): Color = when (border) {
        is TopBarBorder.Solid -> border.color.copy(alpha = border.color.alpha * progress)
    }
}
