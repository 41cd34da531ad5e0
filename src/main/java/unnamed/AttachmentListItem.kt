/*
 * Draws one attachment tile as a square card whose side is the padding argument, with a file icon,
 * the file name, a size caption and a small close button in the top-end corner. The entry is read
 * as items[index], so index must be inside the list's bounds or the lookup throws. Tapping the
 * close button passes that same entry to onRemove. The tile keeps no state of its own, so a
 * removed entry disappears only once the caller supplies a list without it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
public fun AttachmentListItem(
    items: List<SupportTicketFileUiModel>,
    padding: Dp,
    onRemove: (SupportTicketFileUiModel) -> Unit,
    index: Int
) {
    val item = items[index]
    Box(
        modifier = Modifier
            .size(padding)
            .clip(RoundedCornerShape(10.dp))
            .background(LocalAppColors.current.surfaceSecondary)
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopEnd,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TintedIcon(
                Modifier
                    .padding(top = 12.dp)
                    .size(24.dp),
                R.drawable.ic_file_attachment,
                LocalAppColors.current.iconPrimary,
            )
            // Long names are cut to one line ending in an ellipsis, so the fixed-size tile never
            // grows.
            Text(
                text = item.name,
                modifier = Modifier.padding(top = 5.dp),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption,
            )
            // The caption always starts with the PDF label, whatever the entry's name, followed by
            // its size text.
            Text(
                text = "PDF, ${item.size}",
                modifier = Modifier.padding(bottom = 7.dp),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.caption,
            )
        }
        // The outer 6dp padding insets the 20dp circle from the corner. Clipping before clickable
        // keeps the tap ripple inside the circle, and the inner 2dp padding shrinks the glyph
        // within the tappable area.
        TintedIcon(
            Modifier
                .padding(6.dp)
                .size(20.dp)
                .background(LocalAppColors.current.closeButtonBackground, CircleShape)
                .clip(CircleShape)
                .clickable { onRemove(item) }
                .padding(2.dp),
            R.drawable.ic_close_16,
            LocalAppColors.current.iconPrimary,
        )
    }
}
