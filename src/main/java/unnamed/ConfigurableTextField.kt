/*
 * Adapts a scan-payment-QR-code dialog action to the dialog content interface by drawing
 * ConfigurableDialog with that action and the dismiss callback.
 */
package unnamed

import androidx.compose.runtime.Composable

class ConfigurableTextField(
    override val config: DialogAction.ScanPaymentQrCode
) : DialogActionContent {
    @Composable
    override fun Content(
        onAction: (DialogAction) -> Unit,
        onDismiss: () -> Unit,
    ) {
        ConfigurableDialog(onDismiss, config)
    }
}
