package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The payment type choice: the type selector's rows (invoice, static wallet, recurring payment);
 * a tap selects that type for the form.
 */
@Composable
fun PaymentTypeField(
    field: PaymentField.Type,
    onSelect: (PaymentMethod) -> Unit,
) {
    androidx.compose.foundation.layout.Box(modifier = Modifier.padding(vertical = Dimens.spacing)) {
        TypeSelectorContent(onSelect = onSelect)
    }
}
