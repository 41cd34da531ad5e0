/*
 * Shows the picked attachments in a horizontally scrolling LazyRow of square tiles spaced 8 dp
 * apart. Each tile shows the file name at its bottom-left and a close icon at its top-right. A tap
 * anywhere on a tile passes that file to onFileClick, so the caller does the removal and passes
 * the shortened list back in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The files picked for the next message, as tiles of [itemSize]; tapping a tile removes it. */
@Composable
fun SelectedFilesRow(
    itemSize: Dp,
    files: List<SupportTicketFileUiModel>,
    onFileClick: (SupportTicketFileUiModel) -> Unit,
) {
    // An empty list draws nothing at all, not even an empty row.
    if (files.isEmpty()) return
    val colors = LocalAppColors.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(files) { file ->
            Box(
                modifier = Modifier
                    .size(itemSize)
                    .background(colors.secondaryBackground, RoundedCornerShape(10.dp))
                    .clickable { onFileClick(file) }
                    .padding(8.dp),
            ) {
                // Three lines with an ellipsis keep a long name inside the tile, and the tile's 8
                // dp padding keeps the name and the icon off its edges.
                Text(
                    text = file.name,
                    style = LocalAppTypography.current.caption,
                    color = colors.textPrimary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.align(Alignment.BottomStart),
                )
                // The close icon is only a picture; the tap is taken by the clickable on the whole
                // tile.
                TintedIcon(modifier = Modifier.size(16.dp).align(Alignment.TopEnd), icon = R.drawable.ic_close, tint = colors.textSecondary)
            }
        }
    }
}
