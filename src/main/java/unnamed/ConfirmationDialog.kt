/*
 * Declares a navigation key that carries a dialog configuration, and a composable yes/no dialog.
 * The composable shows a title, a message and two right-aligned buttons on a rounded card with the
 * secondary background. The no button, a back press and a tap outside (each only when allowed) all
 * end in onDismiss, while only the yes button calls onConfirm.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Navigation key whose only payload is the dialog configuration; as a data class, two keys with
 * equal configs are equal.
 */
data class ConfirmationDialog(
    val config: DialogConfig
) : NavigationKey

@Composable
fun ConfirmationDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    title: String = "",
    message: String = "",
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    noButtonVariant: ButtonStyle = ButtonStyle.FLAT,
    yesButtonVariant: ButtonStyle = ButtonStyle.FLAT,
) {
    // Nothing is composed while visible is false, so the caller owns this flag and has to clear it
    // in onDismiss or onConfirm to close the dialog.
    if (visible) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside)
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(16.dp))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = titleRes?.let { stringResource(it) } ?: title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )
                Text(
                    text = messageRes?.let { stringResource(it) } ?: message,
                    color = AppTheme.colors.textPrimary
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Tapping no calls the same callback as a back press or an outside tap, so
                    // callers cannot tell these apart.
                    AppButton(
                        text = UiText.resource(R.string.tickets_no),
                        style = noButtonVariant,
                        onClick = onDismiss
                    )
                    AppButton(
                        text = UiText.resource(R.string.tickets_yes),
                        style = yesButtonVariant,
                        onClick = onConfirm
                    )
                }
            }
        }
    }
}
