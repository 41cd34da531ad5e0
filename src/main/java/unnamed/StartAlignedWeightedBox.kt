package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Wraps [content] in a box that takes the remaining column height without forcing it to fill,
 * padded and aligned to the start of the column.
 */
internal fun ColumnScope.startAlignedWeightedBox(
  content: @Composable () -> Unit
): @Composable () -> Unit = {
  Box(
    modifier = Modifier
      .weight(1f, fill = false)
      .padding(Dimens.contentPadding)
      .align(Alignment.Start)
  ) {
    // Content is composed only when the returned lambda is invoked; weight and align apply to the
    // ColumnScope this was called on.
    content()
  }
}
