/*
 * Shows a bottom sheet's two file-source options, each built by the private row composable. The
 * sheet only forwards taps: gallery goes to onPickImages and documents go to onPickFiles.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The sheet that asks where files come from: images from the gallery, or documents. */
@Composable
fun FileSourceSheetContent(
    onPickImages: () -> Unit,
    onPickFiles: () -> Unit,
) {
    // navigationBarsPadding keeps the rows above the system navigation bar, and a 16dp bottom gap
    // is added after it.
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 16.dp)) {
        // The gallery row comes first, then the document row.
        FileSourceRow(R.drawable.ic_attachment, UiText.resource(R.string.attach_from_gallery), onPickImages)
        FileSourceRow(R.drawable.ic_file, UiText.resource(R.string.attach_document), onPickFiles)
    }
}

/**
 * Builds one option row: an icon and a text, with the whole row clickable.
 */
@Composable
private fun FileSourceRow(icon: Int, text: UiText, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the padding around the icon and
    // text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ScreenPadding, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 24dp and tinted with the primary text colour.
        TintedIcon(modifier = Modifier.size(24.dp), icon = icon, tint = LocalAppColors.current.textPrimary)
        // The text is the resolved UiText, shown in the primary text colour.
        Text(text = text.compose(), style = LocalAppTypography.current.body, color = LocalAppColors.current.textPrimary)
    }
}
