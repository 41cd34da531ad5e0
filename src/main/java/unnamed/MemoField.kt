/*
 * Shows the network's memo as a single-line field; each edit goes straight to onMemoChanged, so
 * the caller owns the text and must feed it back through memo.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The memo the chosen network asks for. */
@Composable
fun MemoField(modifier: Modifier?, memo: String?, onMemoChanged: (String) -> Unit) {
    // A null memo shows as empty, and a null modifier falls back to full width.
    OutlinedTextField(
        modifier = modifier ?: Modifier.fillMaxWidth(),
        value = memo.orEmpty(),
        onValueChange = onMemoChanged,
        singleLine = true,
        label = { Text(UiText.resource(R.string.payment_refund_memo_optional).compose()) },
    )
}
