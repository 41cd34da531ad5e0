/*
 * Draws the amount-to-pay card: a title, an amount field whose error text and red state come from
 * amount.error, a divider, then a lower section chosen by amount.type. For a recurring payment,
 * the section holds a discount switch. When the switch is on and a discount period exists, it also
 * shows a discount amount field, a 1 to 90 day slider and a period label. For an invoice, it holds
 * only a commission checkbox. Every shown value is read from the AmountToPay model and every edit
 * leaves through a callback, so nothing changes on screen until the caller supplies an updated
 * model.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Holds no state of its own: onInput gets the amount text, onRetry the trailing content's click,
 * onDiscountChanged the toggled switch or checkbox state, onPeriodChanged the slider's whole-day
 * value and onCommission the discount amount text.
 */
@Composable
fun amountToPayContent(
    amount: PaymentField.AmountToPay,
    onInput: (String) -> Unit,
    onRetry: () -> Unit,
    onDiscountChanged: (Boolean) -> Unit,
    onPeriodChanged: (Int) -> Unit,
    onCommission: (String) -> Unit,
) {
    SectionCard(
        0.dp,
        0.dp,
        0.dp,
        containerColor = LocalAppColors.current.surface,
    ) {
        // The same horizontal padding is applied to the title, the input row and the lower
        // section, which keeps their left and right edges aligned.
        val padding = Dimens.screenPadding
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current

        Text(
            text = localizedString(R.string.amount_to_pay_title),
            modifier = Modifier.padding(start = padding, top = padding, end = padding),
            color = colors.textPrimary,
            style = typography.caption,
        )

        // The row spans the card's width inside the horizontal padding; the trailing content
        // receives the whole model and reports clicks through onRetry.
        Row(modifier = Modifier.padding(horizontal = padding).fillMaxWidth()) {
            // The red error state and the message under the field both follow error.
            AmountInputField(
                error =
                    amount.error?.let { error ->
                        LabeledComponentText(
                            text = UiText.Str(error),
                            color = colors.error,
                            icon = R.drawable.ic_alert_circle,
                            paddingValues = PaddingValues(top = 4.dp),
                        )
                    },
                value = amount.amount,
                placeholder = UiText.Str("0.00000000"),
                textStyle = typography.body,
                isError = amount.error != null,
                onValueChange = onInput,
                trailingContent = { AmountTrailingContent(amount = amount, onClick = onRetry) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }

        // Separates the amount input from the type-dependent options below it.
        HorizontalDivider(color = colors.divider)

        // One value serves as both the lower section's bottom corner radius and the gap above the
        // discount amount field.
        val spacing = 16.dp
        // Background comes before padding in the modifier chain, so the secondary surface colour
        // also fills the padded area, and only the bottom corners are rounded.
        Column(
            modifier =
                Modifier
                    .background(colors.surfaceSecondary, RoundedCornerShape(bottomEnd = spacing, bottomStart = spacing))
                    .padding(start = padding, end = padding, bottom = padding),
        ) {
            when (amount.type) {
                PaymentKind.RECURRING -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = localizedString(R.string.discount_period),
                            color = colors.textPrimary,
                            style = typography.body,
                        )
                        // Reports the opposite of amount.isChecked rather than the switch's own
                        // argument, so the caller gets the toggled state of the current model.
                        Switch(
                            checked = amount.isChecked,
                            onCheckedChange = { onDiscountChanged(!amount.isChecked) },
                        )
                    }
                    // The discount details need both the switch on and a non-null discountPeriod;
                    // with a null period nothing appears under the switch even when it is on.
                    if (amount.isChecked) {
                        amount.discountPeriod?.let { period ->
                            LabeledField(
                                modifier = Modifier.padding(top = spacing),
                                label =
                                    LabeledComponentText(
                                        text = UiText.resource(R.string.discount_amount),
                                        textStyle = typography.caption,
                                        color = colors.textPrimary,
                                        paddingValues = PaddingValues(bottom = 4.dp),
                                    ),
                                error =
                                    amount.discountAmountError?.let { discountError ->
                                        LabeledComponentText(
                                            text = UiText.Str(discountError),
                                            color = colors.error,
                                            icon = R.drawable.ic_alert_circle,
                                            paddingValues = PaddingValues(top = 4.dp),
                                        )
                                    },
                            ) {
                                // Edits to the discount amount go straight to onCommission, while
                                // the field's error text comes from amount.discountAmountError.
                                DiscountAmountInput(amount = amount, onValueChange = onCommission)
                            }
                            // The slider works in floats while the model holds whole days: the
                            // period is widened for display and each reported value is truncated,
                            // so dragging to 12.7 sends 12, and within the 1 to 90 range the
                            // caller receives only 1 through 90.
                            Slider(
                                value = period.toFloat(),
                                valueRange = 1f..90f,
                                onValueChange = { onPeriodChanged(it.toInt()) },
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                // Day word form depends on the number of days.
                                val unit =
                                    when {
                                        // Checked in order: 1 takes the singular form, 2 to 4 the
                                        // days1 form and anything from 5 up the days2 form, so 3
                                        // gives days1 and 21 gives days2; a value below 1 would
                                        // also fall into days1.
                                        period == 1 -> localizedString(R.string.ui_badge_day)
                                        period < 5 -> localizedString(R.string.ui_badge_days1)
                                        else -> localizedString(R.string.ui_badge_days2)
                                    }
                                // The format argument is left empty so this label carries no
                                // number; the day count is shown on its own in the right-hand
                                // text.
                                Text(
                                    text = stringResource(R.string.period_is, ""),
                                    color = colors.textPrimary,
                                    style = typography.body,
                                )
                                // Combines the count with the form chosen above, for example a
                                // period of 3 with the days1 string.
                                Text(
                                    text = "$period $unit",
                                    color = colors.textPrimary,
                                    style = typography.body,
                                )
                            }
                        }
                    }
                }

                // An invoice shows only the commission row, with no further fields.
                PaymentKind.INVOICE -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = localizedString(R.string.the_client_pays_commission),
                            color = colors.textPrimary,
                            style = typography.body,
                        )
                        // Shares amount.isChecked and onDiscountChanged with the recurring switch,
                        // so the caller tells the two apart by amount.type.
                        AppCheckbox(
                            checked = amount.isChecked,
                            onCheckedChange = { onDiscountChanged(!amount.isChecked) },
                        )
                    }
                }
            }
        }
    }
}
