/*
 * Renders a titled payment-period section with a slider over three period steps, 0 to 2, and a row
 * that shows a fixed label beside the localized name of the current period. Slider moves are
 * rounded to the nearest whole step and passed to onPeriodChange. The period's enabled flag greys
 * out both the section and the row text.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.belvirel.bundle.R
import kotlin.math.roundToInt

@Composable
fun showPaymentPeriod(
    period: PaymentField.PaymentPeriod,
    onPeriodChange: (Int) -> Unit
) {
    val enabled = period.enabled
    TitledSection(
        horizontalPadding = Dimens.screenPadding,
        titleRes = R.string.payment_period,
        titleStyle = LocalAuraTypography.current.label,
        titleColor = LocalAuraColors.current.textTertiary,
        contentColor = LocalAuraColors.current.textMain,
        enabled = enabled
    ) {
        // The range 0..2 gives one step per PeriodTable entry, and the exhaustive when below shows
        // there are exactly three.
        Slider(
            value = period.period.toFloat(),
            valueRange = 0f..2f,
            enabled = enabled,
            onValueChange = remember(onPeriodChange) { { value: Float -> onPeriodChange(value.roundToInt()) } }
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // Chosen inside the row because the row's Text calls set their colours themselves and
            // do not rely on the section's contentColor.
            val contentColor =
                if (enabled) LocalAuraColors.current.textMain else LocalAuraColors.current.textDisabled
            Text(
                text = stringResource(R.string.debit_period_is),
                modifier = Modifier.weight(1f),
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAuraTypography.current.body
            )
            val periodText = stringResource(
                when (PeriodTable.entries[period.period]) {
                    PeriodTable.WEEKLY -> R.string.one_week
                    PeriodTable.MONTHLY -> R.string.one_month
                    PeriodTable.THREE_MONTH -> R.string.three_months
                }
            )
            Text(
                text = periodText,
                color = contentColor,
                maxLines = 1,
                style = LocalAuraTypography.current.body
            )
        }
    }
}
