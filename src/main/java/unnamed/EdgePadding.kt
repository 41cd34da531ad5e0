package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Row [index] of a list of [size] rows: a gap below every row but the last. */
fun Modifier.withEdgePadding(index: Int, size: Int): Modifier =
    padding(bottom = if (index < size - 1) 8.dp else 0.dp)
