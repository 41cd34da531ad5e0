package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding of a screen's content below its toolbar. */
val ScreenContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
