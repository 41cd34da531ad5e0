/*
 * Shows an enabled label above a formatted coin count, stacked in a Column. A non-null color
 * overrides both texts; otherwise the first falls back to the theme's primary text color and the
 * second to the secondary one.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

@Composable
fun CoinCountRow(
    color: Color?,
    modifier: Modifier,
    coinsCount: String,
) {
    // The Column gets no modifier; the caller's modifier is applied to each Text separately.
    Column {
        Text(
            text = stringResource(R.string.enabled),
            modifier = modifier,
            style = LocalAppTypography.current.bodyMedium,
            color = color ?: LocalAppColors.current.textPrimary
        )

        Text(
            text = stringResource(R.string.coins_count, coinsCount),
            modifier = modifier,
            style = LocalAppTypography.current.bodySmall,
            color = color ?: LocalAppColors.current.textSecondary
        )
    }

}
