/*
 * Shows a titled list of three payment methods, each as a clickable column with the method's name
 * above a colored tag. A click runs a TypeSelectAction built from onSelect, that method and the
 * selection host taken from the composition. The tag colors come from typeBackgroundColor and
 * typeContentColor, which read the theme's systemBarsStyleLocal. Text colors and styles come from
 * ThemeHost locals throughout.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
internal fun TypeSelectorContent(onSelect: (PaymentMethod) -> Unit) {
    // Read once per composition and captured by every item's click action, so all items share the
    // same host.
    val selectionHost = LocalSelectionHost.current
    Column(
        modifier = Modifier.padding(
            horizontal = Dimens.SmallSpacing,
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            text = stringResource(R.string.components_widgets_type),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.titleMedium,
        )
        // List order is the on-screen order, and StaticWallet is always offered with the argument
        // true here.
        listOf(
            PaymentMethod.Invoice,
            PaymentMethod.StaticWallet(true),
            PaymentMethod.RecurringPayment,
        ).forEach { type ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(onSelect, type, selectionHost) {
                            // Keyed on onSelect, type and selectionHost, so each item keeps the
                            // same action object across recompositions until one of them changes.
                            TypeSelectAction(onSelect, type, selectionHost)
                        },
                    ),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Each when lists every subtype with no else branch, so adding a PaymentMethod
                // subtype stops compilation here and in both color functions until it is mapped.
                Text(
                    text = stringResource(
                        when (type) {
                            is PaymentMethod.Invoice -> R.string.components_control_main_invoice
                            is PaymentMethod.StaticWallet -> R.string.components_merchant_invoice_static_wallet
                            is PaymentMethod.RecurringPayment -> R.string.components_transaction_item_recurring_payment
                        },
                    ),
                    color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                    style = ThemeHost.contextLocal.current.bodyLarge,
                )

                // RoundedCornerShape(45) takes a percent, so the corners are rounded to 45% of the
                // shorter side, which makes a near-pill badge. With zero vertical padding, the
                // badge height follows the text line.
                Text(
                    text = stringResource(
                        when (type) {
                            is PaymentMethod.Invoice -> R.string.selling_good
                            is PaymentMethod.StaticWallet -> R.string.regular_customer
                            is PaymentMethod.RecurringPayment -> R.string.subscriptions
                        },
                    ),
                    modifier = Modifier
                        .background(
                            color = typeBackgroundColor(type),
                            shape = RoundedCornerShape(45),
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = 0.dp,
                        ),
                    color = typeContentColor(type),
                    style = ThemeHost.contextLocal.current.bodyMedium,
                )
            }
        }
    }
}

@ReadOnlyComposable
@Composable
fun typeBackgroundColor(type: PaymentMethod): Color {
    return when (type) {
        is PaymentMethod.Invoice -> ThemeHost.systemBarsStyleLocal.current.invoiceBackground
        is PaymentMethod.RecurringPayment -> ThemeHost.systemBarsStyleLocal.current.recurringBackground
        is PaymentMethod.StaticWallet -> ThemeHost.systemBarsStyleLocal.current.staticWalletBackground
    }
}

/**
 * Text color counterpart of typeBackgroundColor, read from the same theme local so a tag's text
 * and fill stay paired.
 */
@ReadOnlyComposable
@Composable
fun typeContentColor(type: PaymentMethod): Color {
    return when (type) {
        is PaymentMethod.Invoice -> ThemeHost.systemBarsStyleLocal.current.invoiceContent
        is PaymentMethod.RecurringPayment -> ThemeHost.systemBarsStyleLocal.current.recurringContent
        is PaymentMethod.StaticWallet -> ThemeHost.systemBarsStyleLocal.current.staticWalletContent
    }
}
