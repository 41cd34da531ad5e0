/*
 * Draws a summary card of coin settings inside SettingsCard. The header holds an optional title,
 * an "enabled" caption and the coin count. Below it, a row splits into two columns: the discount
 * percent and the commission. When enabled is false, overrideColor makes every text use the
 * disabled color; otherwise each text falls back to its own primary or secondary color. The
 * caller's modifier goes on each Text, while the card itself always fills the width.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * coinsCount and discountPercent are typed nullable but are unwrapped with !!, so callers must
 * pass non-null values or composition throws a NullPointerException.
 */
@Composable
fun CoinSettingsCard(
    showTitle: Boolean = true,
    modifier: Modifier,
    coinsCount: Int?,
    discountPercent: Int?,
    commission: Int,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    readOnly: Boolean = false,
) {
    val spacer = Dimens.SmallSpacing
    // A disabled card draws every text in the disabled color
    val overrideColor: Color? = if (!enabled) LocalAppColors.current.textDisabled else null
    // A readOnly card gets a null onClick even when a handler is supplied, so it ignores taps.
    // enabled is passed separately and still controls the card's enabled state.
    SettingsCard(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = if (!readOnly) onClick else null,
        header = {
            if (showTitle) Text(
                text = stringResource(R.string.customize_coin_settings),
                modifier = modifier.padding(bottom = spacer),
                color = overrideColor ?: LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title,
            )
            Text(
                text = stringResource(R.string.enabled),
                modifier = modifier,
                color = overrideColor ?: LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
            Text(
                text = stringResource(R.string.coins_count, coinsCount!!),
                modifier = modifier,
                color = overrideColor ?: LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.subtitle,
            )
        },
        content = {
            Row(Modifier.padding(top = spacer)) {
                // Both columns take weight 1f, so the row splits into two equal halves whatever
                // the text lengths.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.discount),
                        modifier = modifier.padding(top = spacer),
                        color = overrideColor ?: LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.caption,
                    )
                    // The minimum width keeps the value area at least 107dp wide even for a short
                    // number such as "5".
                    Text(
                        text = discountPercent!!.toString(),
                        modifier = modifier.widthIn(min = 107.dp),
                        color = overrideColor ?: LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.components_manual_convert_commission),
                        modifier = modifier.padding(top = spacer),
                        color = overrideColor ?: LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.caption,
                    )
                    // commission is a non-null Int shown raw through toString, with no unit or
                    // formatting added.
                    Text(
                        text = commission.toString(),
                        modifier = modifier.widthIn(min = 107.dp),
                        color = overrideColor ?: LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )
                }
            }
        },
    )
}
