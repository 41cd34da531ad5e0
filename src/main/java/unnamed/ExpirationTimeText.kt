/*
 * Draws a titled section with a slider for choosing the payment link's validity in hours, and a
 * row showing that value as text. The slider sends raw float positions to setState, but the label
 * reads state.time, so the text shows whatever value the caller stored. Both the section and the
 * texts take their colors from state.enabled.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.belvirel.bundle.R

@Composable
fun ExpirationTimeText(
    state: PaymentField.ExpirationTimeOfThePayment,
    setState: (newTime: Float) -> Unit,
) {
    val merchant = ThemeHost.systemBarsStyleLocal.current
    val textColor = merchant.secondaryText
    val accentColor = merchant.primaryText
    val typography = ThemeHost.contextLocal.current

    TitledSection(
        horizontalPadding = Dimens.screenPadding,
        titleRes = R.string.expiration_time_of_the_payment,
        titleStyle = typography.bodyLarge,
        titleColor = accentColor,
        contentColor = textColor,
        enabled = state.enabled,
    ) {
        val enabled = state.enabled
        val hours = state.time
        // The slider spans 1 to 3 and is positioned from state.time as a float; with no steps
        // given, Slider reports continuous values within that range.
        Slider(
            enabled = enabled,
            value = hours.toFloat(),
            valueRange = 1f..3f,
            onValueChange = setState,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When disabled, both texts switch from primaryText to the theme's disabledText color.
            val color = if (state.enabled) accentColor else merchant.disabledText
            // Weight with fill gives this label the row's leftover width and ellipsizes it to one
            // line, so the hour count beside it keeps its full width.
            Text(
                modifier = Modifier.weight(1f, fill = true),
                text = stringResource(R.string.components_merchant_the_link_is_valid_for),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.titleMedium,
            )
            // A time of 1 uses the singular string; any other value, e.g. 3, is passed as text
            // into the other-count format string.
            Text(
                text = if (hours == 1) stringResource(R.string.common_time_1_hour)
                else stringResource(R.string.common_time_hour_other, hours.toString()),
                color = color,
                maxLines = 1,
                style = typography.titleMedium,
            )
        }
    }
}
