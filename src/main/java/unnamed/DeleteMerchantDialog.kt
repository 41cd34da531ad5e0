/*
 * Builds a delete-merchant confirmation on AlertDialog. The title area stacks the title text and
 * the caller's content in one box, the message uses the secondary colour, and the confirm button
 * is drawn in the error colour. The dismiss button always shows the fixed "no" string resource,
 * and both it and a tap outside call onDismiss.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Asks before a merchant is deleted: [title], [message], the [confirm] button and the "no" button
 * (DeleteMerchantDialogs.deleteMerchantContent); [content] is the close button in the corner.
 */
@Composable
fun DeleteMerchantDialog(
    title: UiText,
    confirm: UiText,
    message: UiText,
    content: @Composable () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Box(Modifier.fillMaxWidth()) {
                Text(title.compose(), style = LocalAppTypography.current.subtitle)
                // Aligned to the top end of the full-width box, content sits in the title's corner
                // over the text rather than beside it.
                Box(Modifier.align(Alignment.TopEnd)) { content() }
            }
        },
        text = { Text(message.compose(), color = LocalAppColors.current.textSecondary) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(confirm.compose(), color = LocalAppColors.current.error) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(StringResources.stringResource(com.belvirel.bundle.R.string.components_modals_delete_merchant_no)) }
        },
    )
}
