/*
 * Shows the title of the payment-by-link form as a string resource in the medium title style.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** The payment-by-link form's title. */
@Composable
fun PaymentByLinkTitle() {
    Text(
        text = stringResource(R.string.create_merchant_payment_by_link),
        style = LocalAppTypography.current.titleMedium,
    )
}
