package unnamed

import androidx.compose.ui.unit.dp

/** Space above the first and below the last row of a list. */
val ListVerticalPadding = 8.dp
