/*
 * Shows the create-merchant dialog through MerchantLabelSection, handing it this dialog's config
 * and a retry callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CreateMerchantDialogContent(
    override val config: DialogAction.CreateMerchant
): DialogActionContent {

    @Composable
    override fun Content(
        config: (DialogAction) -> Unit,
        state: () -> Unit
    ) {
        // Keyed on state and this, so the callback is rebuilt only when the close lambda or the
        // content object changes.
        val callback = remember(state, this) {
            {
                state()
                // Closing, by any way, also runs the dialog's own onDismissed.
                this@CreateMerchantDialogContent.config.onDismissed?.invoke()
                Unit
            }
        }
        MerchantLabelSection.MerchantLabelContent(
            onRetry = callback,
            item = this@CreateMerchantDialogContent.config
        )
    }

}
