/*
 * Shows an amount input inside a rounded, labeled row. The input's placeholder is the allowed
 * range built from minValue and maxValue, or a zero-amount resource string when either bound is
 * null. The caller's placeholder goes into the PlaceholderText passed to FormField as colors.
 * isError switches the label to the error color, a read-only fieldState disables the row, and any
 * fieldState message becomes supporting text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun AmountField(
    style: AmountFieldStyle,
    fieldState: FieldState,
    maxLength: Int = 16,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    minValue: Double?,
    maxValue: Double?,
    isError: Boolean,
    actions: AmountInputActions,
    textValue: String?,
) {
    // Remembered so the same requester survives recomposition and stays attached to the FormField
    // below.
    val focusRequester = remember { FocusRequester() }

    // Rebuilt only when a bound changes. stripTrailingZeros plus toPlainString prints whole and
    // fractional numbers without padding or exponent: min 100.0 and max 250.50 give "100 - 250.5",
    // where 100.0 would otherwise strip to 1E+2.
    val errorText = remember(minValue, maxValue) {
        val digitsOnly =
            if (minValue != null && maxValue != null) {
                listOf(minValue, maxValue).joinToString(" - ") {
                    it.toBigDecimal().stripTrailingZeros().toPlainString()
                }
            } else null

        if (digitsOnly != null) UiText.Str(digitsOnly)
        else UiText.resource(R.string.zero_amount)
    }
    val CResources = LocalAppColors.current
    val textColor = CResources.textPrimary
    // A null placeholder becomes an empty string here.
    val colors = remember(placeholder) {
        PlaceholderText(
            placeholder ?: "",
            textColor
        )
    }

    LabeledIconRow(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(CResources.fieldBackground)
            .padding(start = FieldPadding, top = FieldPadding),
        label = UiText.resource(R.string.amount_to_be_send),
        color = if (isError) CResources.error else CResources.textSecondary,
        enabled = !fieldState.isReadOnly,
        supportingText = fieldState.message?.let {
            SupportingText(it, contentPadding = PaddingValues(bottom = 16.dp))
        },
        isError = isError,
    ) {
        FormField(
            modifier = Modifier.focusRequester(focusRequester),
            text = textValue,
            onValueChange = onValueChange,
            maxLength = maxLength,
            placeholder = errorText,
            isError = isError,
            colors = colors,
            style = style,
            fieldState = fieldState,
            actions = actions,
        )
    }
}
