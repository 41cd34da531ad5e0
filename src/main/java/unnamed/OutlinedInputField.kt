/*
 * Renders a full-width numeric input for an amount-to-pay field as a composable function object
 * and forwards each edit to onValueChange.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

class OutlinedInputField(
    val item: PaymentField.AmountToPay,
    val onValueChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // A null value shows as empty text. With no currency, the label is the zero amount
        // followed by a trailing space.
        InputFieldComposables.InputField(
            modifier = Modifier.fillMaxWidth(),
            value = (item.value ?: ""),
            onValueChange = onValueChange,
            label = PlainText("0.00000000 ${item.currency?.currencyCode ?: ""}"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = InputFieldStyle.OUTLINE,
        )
    }
}
