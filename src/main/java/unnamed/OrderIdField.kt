/*
 * Renders the order id input of a payment form. The id, its enabled flag and its error all come
 * from one PaymentField.OrderId, and each keystroke goes straight to onValueChange, so the shown
 * text changes only when the caller passes back a new field.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** The order id input; the server's error for it shows under the field. */
@Composable
fun OrderIdField(
    field: PaymentField.OrderId,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = Dimens.medium)) {
        InputFieldComposables.InputField(
            modifier = Modifier.fillMaxWidth(),
            value = field.id,
            onValueChange = onValueChange,
            label = UiText.resource(R.string.order_id),
            enabled = field.enabled,
            isError = field.error != null,
        )
        // The message row exists only while error is non-null, which is the same condition that
        // turns on isError above, so the red field and its text appear together.
        field.error?.let {
            Text(text = it, color = LocalAppColors.current.error, style = LocalAppTypography.current.bodySmall)
        }
    }
}
