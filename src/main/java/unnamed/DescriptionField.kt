/*
 * Renders a collapsible section of the payment form from one PaymentField.AdditionalData value.
 * The caller holds the state: it flips isOpen through onToggle and stores each edit it gets from
 * the two change callbacks, while this function only reads field. The title is always shown, and
 * the two inputs and the error line appear only while the section is open.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/**
 * The additional data section: its title opens and closes it; open, it takes the description and
 * the webhook (callback URL), whose server error shows under it.
 */
@Composable
fun DescriptionField(
    field: PaymentField.AdditionalData,
    onToggle: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onWebhookChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.medium),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
    ) {
        // When field.enabled is false, the title takes no taps and uses the disabled colour, so
        // the section can then be neither opened nor closed.
        Text(
            text = stringResource(R.string.additional_data),
            modifier = Modifier.fillMaxWidth().clickable(enabled = field.enabled, onClick = onToggle),
            color = if (field.enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled,
            style = LocalAppTypography.current.bodyLarge,
        )
        // Closing the section only hides the inputs, since description and webhook stay in field,
        // so reopening shows what was typed.
        if (field.isOpen) {
            InputFieldComposables.InputField(
                modifier = Modifier.fillMaxWidth(),
                value = field.description,
                onValueChange = onDescriptionChange,
                label = UiText.resource(R.string.description),
            )
            // Only the webhook input is marked as an error when field.error is set, and the
            // description input is never flagged.
            InputFieldComposables.InputField(
                modifier = Modifier.fillMaxWidth(),
                value = field.webhook,
                onValueChange = onWebhookChange,
                label = UiText.resource(R.string.components_merchant_invoice_webhook_webhook_main),
                isError = field.error != null,
            )
            // The error text is shown as given, and only while the section is open.
            field.error?.let {
                Text(text = it, color = LocalAppColors.current.error, style = LocalAppTypography.current.bodySmall)
            }
        }
    }
}
