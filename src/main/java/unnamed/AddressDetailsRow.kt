package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * One whitelisted address of the details: its label (the network) over the address; a tap on it
 * gives [onClick] the row, and the delete action gives [onConfirmDelete] the address's id on the
 * server (the row's description), shown only for rows that have one.
 */
@Composable
fun AddressDetailsRow(row: RowModel, onConfirmDelete: (String) -> Unit, onClick: (RowModel) -> Unit) {
    val colors = LocalAppColors.current
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f).clickable { onClick(row) }) {
            row.name?.let { Text(text = it, color = colors.textSecondary, style = LocalAppTypography.current.caption) }
            Text(text = row.value.orEmpty(), color = colors.textPrimary, style = LocalAppTypography.current.body)
        }
        row.description?.let { id ->
            HorizontalSpacer(16.dp)
            Text(
                text = stringResource(R.string.ui_buttons_delete),
                color = colors.negative,
                style = LocalAppTypography.current.body,
                modifier = Modifier.clickable { onConfirmDelete(id) },
            )
        }
    }
}
