/*
 * Amount entry field for staking that limits fractional digits to the wallet's precision and
 * switches to its error look when an error message is present.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
public fun StakeInputField(
    errorMessage: UiText?,
    details: Wallet?,
    onAmountChange: (String) -> Unit,
    currency: String,
    text: String,
    trailingIcon: @Composable () -> Unit,
    enabled: Boolean,
    visualTransformation: AmountTransformation
) {
    // Falls back to 8 fractional digits when the wallet gives none
    val decimals = details?.decimals ?: 8
    // Only the digits after the first '.' are counted. With decimals 2, "1.23" passes, but "1.234"
    // is rejected and onAmountChange is not called, so the caller's text stays unchanged. Text
    // without a dot gives an empty suffix and always passes. Only the presence of errorMessage is
    // used here; its text is not shown.
    InputField(
        modifier = Modifier.fillMaxWidth(),
        value = text,
        onValueChange = { value ->
            if (value.substringAfter('.', "").length <= decimals) onAmountChange(value)
        },
        label = UiText.resource(R.string.eight_zero_amount, currency),
        trailingIcon = trailingIcon,
        enabled = enabled,
        isError = errorMessage != null,
        contentPadding = PaddingValues(0.dp),
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = InputFieldDefaults.colors(),
        topPadding = 0.dp
    )
}
