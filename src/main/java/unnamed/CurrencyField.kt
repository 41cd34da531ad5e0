/*
 * Renders a tappable payment-currency picker inside a TitledSection, showing either a placeholder
 * prompt or the chosen currency's graphic and code, followed by a down chevron. An optional hint
 * row appears under it when nothing is selected. The section and the hint call the same onClick
 * and use the field's enabled flag, so a disabled field greys its content and blocks taps in both
 * places.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun CurrencyField(
    field: PaymentField.PaymentCurrency,
    onClick: () -> Unit,
) {
    val colors = ThemeHost.systemBarsStyleLocal.current
    val typography = ThemeHost.contextLocal.current
    // Content color follows enabled, while the title keeps textPrimary in both states; the
    // placeholder, symbol, code and chevron all use this value.
    val contentColor = if (field.enabled) colors.textPrimary else colors.textDisabled
    TitledSection(
        horizontalPadding = ScreenHorizontalPadding,
        titleRes = R.string.payment_currency,
        titleStyle = typography.labelMedium,
        titleColor = colors.textPrimary,
        contentColor = contentColor,
        enabled = field.enabled,
        onClick = onClick,
    ) {
        val item = field.currency
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null currency means nothing is chosen yet, so the prompt text takes the place
                // of the graphic and code.
                if (item == null) {
                    Text(
                        text = localizedString(R.string.ui_label_select_currency),
                        color = contentColor,
                        style = typography.bodyMedium,
                    )
                } else {
                    // A non-empty icon takes precedence, then a non-empty symbol. With neither,
                    // no leading graphic appears.
                    item.icon?.takeIf { it.isNotEmpty() }?.let {
                        // The icon string is passed as the image URL and drawn at 24dp on the
                        // surface color.
                        NetworkImage(
                            url = it,
                            size = 24.dp,
                            backgroundColor = colors.surface,
                        )
                    } ?: item.symbol?.takeIf { it.isNotEmpty() }?.let {
                        Text(text = it, color = contentColor, style = typography.bodyMedium)
                    }
                    // A null code renders as empty text next to the graphic.
                    Text(
                        text = item.currencyCode.orEmpty(),
                        color = contentColor,
                        style = typography.bodyMedium,
                    )
                }
            }
            // The chevron sits at the far end because the outer Row fills the width and uses
            // SpaceBetween.
            TintedIcon(
                icon = R.drawable.ic_chevron_down,
                tint = contentColor,
            )
        }
        // The hint appears only while no currency is selected and showHint is set. Its own
        // clickable uses the section's enabled flag and onClick, so tapping the hint fires the
        // same callback as tapping the section.
        if (item == null && field.showHint) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = field.enabled, onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                TintedIcon(
                    modifier = Modifier.size(20.dp),
                    icon = R.drawable.ic_info,
                    tint = colors.textSecondary,
                )
                Text(
                    text = localizedString(
                        R.string.components_merchant_invoice_leave_it_empty_to_choose_all_available_currencies
                    ),
                    color = colors.textSecondary,
                    style = typography.bodySmall,
                )
            }
        }
    }
}
