/*
 * Renders one amount input for a conversion. The text field shows the text from convertValue and a
 * range hint built from the wallet's min and max. A footer shows the balance and the uppercased
 * currency, and a tappable wallet selector leads the field. Errors reach the field only after the
 * 300 ms delay in LaunchedEffect, which restarts whenever convertValue changes, so during fast
 * edits only the last value's error appears. Text edits and selector taps go straight back to the
 * caller through onValueChange and onSelectWallet.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import kotlinx.coroutines.delay
import java.util.Locale

@Composable
fun ConvertInput(
    label: Int,
    onFocused: (() -> Unit)? = null,
    convertValue: ConvertValue?,
    showRate: Boolean = true,
    onValueChange: (String) -> Unit,
    onSelectWallet: (DateField?) -> Unit
) {
    // remember keeps the delayed error across recompositions, and it starts as null, so even the
    // first error appears only after the delay.
    val delayedError = remember { mutableStateOf<ConvertError?>(null) }
    // The error is applied with a short delay so it does not flicker while typing
    LaunchedEffect(convertValue) {
        // A new convertValue cancels this coroutine before the delay ends, so errors of skipped
        // values are never shown; clearing an error (null) also waits 300 ms.
        delay(300L)
        delayedError.value = convertValue?.convertError
    }

    val verticalSpacing = 12.dp
    // The onFocused callback fires only when the field gains focus, not when it loses it.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = verticalSpacing)
        .padding(horizontal = ScreenHorizontalPadding)
        .onFocusChanged { if (it.isFocused) onFocused?.invoke() }

    val text = convertValue?.text ?: ""
    val rate = convertValue?.walletInfo?.max
    // Only max decides visibility, so a wallet with a min but no max hides the hint; showRate lets
    // the caller hide it even when a max exists.
    val showRateText = rate != null && showRate
    // For example, min "1" and max "0.5" give "1 - 0.5". With no max the value is null
    // and the placeholder is used.
    val rateText = convertValue?.walletInfo?.let { info ->
        info.max?.let { rateTo -> "${info.min} - $rateTo" }
    }
    // The placeholder is used when there is no walletInfo or no max; in both cases showRateText is
    // false, so the hint is passed but not shown.
    val hint = rateText ?: stringResource(R.string.no_rate_placeholder)

    val textColor = LocalAppColors.current.textPrimary
    // The message must be resolved during composition, so it is read here, and remember caches the
    // joined string for each message and details pair; for example, "Too low" with details "min 1"
    // gives "Too low min 1".
    val errorText = delayedError.value?.let { error ->
        val message = stringResource(error.messageRes)
        remember(message, error.details) { "$message ${error.details}" }
    }
    val errorUiText = errorText?.let { UiText.Str(it) }

    // For example, balance "12.5" and currency "usdt" give " 12.5 USDT". A missing balance gives "
    // 0.00 ", and a missing currency leaves the trailing space.
    val balance = UiText.Str(" ")
        .combineWith(convertValue?.walletInfo?.balance?.let { UiText.Str(it) } ?: UiText.Str("0.00"))
        .combineWith(UiText.Str(" "))
    val balanceWithCurrency = balance.combineWith(
        convertValue?.walletInfo?.currency?.uppercase(Locale.ROOT)?.let { UiText.Str(it) } ?: UiText.Str("")
    )
    val footer = SupportingInfo(
        text = balanceWithCurrency,
        style = LocalAppTypography.current.caption,
        color = ColorOption(LocalAppColors.current.textSecondary),
        icon = R.drawable.ic_wallet_2,
        padding = PaddingValues(bottom = verticalSpacing)
    )

    AmountTextField(
        modifier = modifier,
        value = text,
        onValueChange = { onValueChange(it) },
        label = label,
        textColor = ColorOption(textColor),
        error = errorUiText,
        hint = hint,
        supportingInfo = footer,
        leadingContent = {
            Row(
                modifier = Modifier.clickableArea(rememberInteractionSource(), false) {
                    // Passes the type of the current value, or null when convertValue is null, so
                    // the caller knows which input is choosing a wallet.
                    onSelectWallet(convertValue?.type)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The currency is shown as stored here, not uppercased as in the footer; without
                // wallet info the select label is shown instead.
                convertValue?.walletInfo?.let { info ->
                    CoinIcon(
                        url = info.currencyIconUrl,
                        contentDescription = stringResource(R.string.wallet_icon)
                    )
                    Text(
                        text = info.currency ?: "",
                        modifier = Modifier.padding(start = 4.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body
                    )
                } ?: Text(
                    text = stringResource(R.string.ui_input_select),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
                DrawableIcon(
                    iconRes = R.drawable.ic_select,
                    tint = LocalAppColors.current.textPrimary
                )
            }
        },
        showHint = showRateText
    )
}
