/*
 * Renders the amount as a single-line outlined field driven by the caller's InputField, with its
 * error, the network's limits and the fiat value stacked beneath it. It keeps no state: each
 * keystroke goes out through onAmountChanged and shows only once the caller passes the new amount
 * back.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The amount to [operation] in [code], with the network's limits under it, the max action while
 * [maxEnabled] and the amount's worth in fiat ([fiatAmount]) when known.
 */
@Composable
fun AmountField(
    operation: OperationType,
    amount: InputField,
    maxLines: Int,
    onAmountChanged: (String) -> Unit,
    code: String?,
    min: Double?,
    max: Double?,
    maxEnabled: Boolean,
    onMaxClick: () -> Unit,
    fiatAmount: String?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // isError follows amount.error. The suffix appears only when code is set, and the max
        // action only while maxEnabled holds. The max text's 8 dp padding is part of its tap
        // target.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = amount.value,
            onValueChange = onAmountChanged,
            singleLine = true,
            isError = amount.error != null,
            label = { Text(UiText.resource(R.string.amount).compose()) },
            suffix = code?.let { { Text(it) } },
            trailingIcon = if (maxEnabled) {
                { Text(UiText.resource(R.string.settings_auto_withdrawal_maximum_available).compose(), modifier = Modifier.clickable(onClick = onMaxClick).padding(8.dp)) }
            } else null,
        )
        amount.error?.let { Text(it.compose(), color = LocalAppColors.current.error, style = LocalAppTypography.current.label) }
        // Shown when at least one bound is known, and a missing bound prints "-".
        // stripTrailingZeros with toPlainString avoids exponents, so min 1.0E-4 and max 2500.0
        // with code "BTC" read "0.0001 / 2500 BTC".
        if (min != null || max != null) {
            Text(
                text = UiText.resource(R.string.min_max_withdrawal).compose() + ": " + listOf(min, max).joinToString(" / ") { it?.toBigDecimal()?.stripTrailingZeros()?.toPlainString() ?: "-" } + (code?.let { " $it" } ?: ""),
                style = LocalAppTypography.current.label,
                color = LocalAppColors.current.textSecondary,
            )
        }
        // The fiat worth is shown as given, and only when it is non-null.
        fiatAmount?.let { Text(it, style = LocalAppTypography.current.label, color = LocalAppColors.current.textSecondary) }
    }
}
