/*
 * Draws one currency row whose label depends on the sign of its percent, and reports the toggle
 * and the row click to the caller with that same item.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R
import kotlin.math.abs

@Composable
fun CurrencyItemRenderer(
    item: CoinSetting,
    onCheck: (CoinSetting) -> Unit,
    onChange: (CoinSetting) -> Unit,
) {
    val percent = item.percent
    val percentText = when {
        percent == null -> UiText.resource(R.string.no_value)
        percent > 0 -> UiText.resource(
            R.string.ui_component_merchant_settings_discount_percentage,
            percent
        )

        // A negative percent is shown as a commission using its absolute value, e.g. -3 is
        // formatted as 3; zero falls to the no-value text, as null does.
        percent < 0 -> UiText.resource(
            R.string.ui_component_merchant_settings_commission_percentage,
            abs(percent)
        )

        else -> UiText.resource(R.string.no_value)
    }
    PaymentDetailsCard(
        item,
        percentText.asString(),
        onToggle = { onCheck(item) },
        onClick = { onChange(item) }
    )
}
