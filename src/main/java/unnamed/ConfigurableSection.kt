/*
 * Dialog content for a payment-currency selection action: it renders CurrencyPicker with its
 * config and the dismiss callback.
 */
package unnamed

import androidx.compose.runtime.Composable

class ConfigurableSection(
    override val config: DialogAction.PaymentCurrencySelection,
) : DialogActionContent {
    @Composable
    override fun Content(handler: Function1<DialogAction, Unit>, onDismiss: () -> Unit) {
        CurrencyPicker(
            config,
            onDismiss,
        )
    }
}
