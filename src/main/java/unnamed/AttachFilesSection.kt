/*
 * Lists the attached files as a column of rows, each with the shared icon slot, the name and size,
 * and a remove control that hands that row's file to onRemoveFile. The footer slot ends the
 * column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The files attached to a new ticket, one row each (icon, name, size and a remove button), with
 * [footer] under them.
 */
@Composable
fun AttachFilesSection(
    files: List<SupportTicketFileUiModel>,
    fileIcon: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onRemoveFile: (SupportTicketFileUiModel) -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        files.forEach { file ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.secondaryBackground, RoundedCornerShape(10.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same fileIcon slot is drawn for every file.
                fileIcon()
                Column(modifier = Modifier.weight(1f)) {
                    // Limited to one line, so a long name does not make the row taller.
                    Text(text = file.name, style = typography.label, color = colors.textPrimary, maxLines = 1)
                    // The size is shown as the given string; no formatting happens here.
                    Text(text = file.size, style = typography.caption, color = colors.textSecondary)
                }
                // Only the 20dp icon is clickable, not the whole row.
                TintedIcon(
                    modifier = Modifier.size(20.dp).clickable { onRemoveFile(file) },
                    icon = R.drawable.ic_close,
                    tint = colors.textSecondary,
                )
            }
        }
        // Drawn after all rows, and also when there are no files, in which case it is the only
        // child.
        footer()
    }
}
