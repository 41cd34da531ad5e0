/*
 * Lays items out as a column of rows with three per row, using chunked(3), and gives every cell
 * weight 1f so each row splits its width into thirds. For example, seven items make rows of 3, 3
 * and 1, and the last row is padded with two spacers. An empty list produces an empty Column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T> rowsOfThree(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    cellModifier: Modifier = Modifier,
    columnSpacing: Dp,
    contentAlignment: Alignment = Alignment.Center,
    items: List<T>,
    content: @Composable (T) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for ((rowIndex, chunk) in items.chunked(3).withIndex()) {
            // Despite its name, columnSpacing is the vertical gap inserted between rows and never
            // before the first, and zero skips the Spacer entirely.
            if (rowIndex != 0 && columnSpacing != 0.dp) {
                Spacer(modifier = Modifier.height(columnSpacing))
            }
            Row(
                modifier = Modifier,
                verticalAlignment = verticalAlignment,
                content = {
                    for (item in chunk) {
                        Box(
                            modifier = Modifier.weight(1f).then(cellModifier),
                            contentAlignment = contentAlignment
                        ) {
                            content(item)
                        }
                    }
                    // Pad an incomplete last row so cells keep the same width.
                    val remaining = 3 - chunk.size
                    repeat(remaining) {
                        // Padding cells also take cellModifier, so any size or padding it adds
                        // matches the filled cells.
                        Spacer(modifier = Modifier.weight(1f).then(cellModifier))
                    }
                }
            )
        }
    }
}
