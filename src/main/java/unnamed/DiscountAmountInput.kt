/*
 * A full-width numeric field that edits the discount amount of a payment's amount field. Every
 * keystroke goes straight to onValueChange with no filtering here.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** The recurring payment's discount amount, in the amount field's currency. */
@Composable
fun DiscountAmountInput(
    amount: PaymentField.AmountToPay,
    onValueChange: (String) -> Unit,
) {
    // The label is a zero with eight decimals followed by the currency code, for example
    // "0.00000000 USD", and it ends in a space when there is no currency. Only the presence of a
    // discount error is passed, as isError.
    InputFieldComposables.InputField(
        modifier = Modifier.fillMaxWidth(),
        value = amount.discountAmount.orEmpty(),
        onValueChange = onValueChange,
        label = UiText.Str("0.00000000 ${amount.currency?.currencyCode.orEmpty()}"),
        isError = amount.discountAmountError != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
