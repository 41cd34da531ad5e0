/*
 * Builds one clickable row per staking period inside a plain Column, so every period is composed
 * at once rather than lazily. A missing day count shows as 0, and a missing rate leaves only the
 * percent sign.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The staking periods: days and yearly rate per row; a tap hands the row's period to [onPeriodSelected]. */
@Composable
fun PeriodList(
    periods: List<StakingPeriodUiModel>,
    onPeriodSelected: (StakingPeriodUiModel) -> Unit,
) {
    // The 16dp vertical padding frames the whole list, not each row.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // Rows are composed in list order without keys, so their composition follows list
        // positions.
        periods.forEach { period ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onPeriodSelected(period) }
                    .padding(horizontal = DefaultPadding, vertical = 12.dp)
            ) {
                // A null day count is shown as 0, so the staking_days string gets "0". weight(1f)
                // lets the rate keep its own width at the row's end.
                Text(
                    text = stringResource(R.string.staking_days, (period.days ?: 0).toString()),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.subtitle,
                )
                // With apr null, orEmpty leaves only " %" on screen.
                Text(
                    text = "${period.apr.orEmpty()} %",
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.numberStyle,
                )
            }
        }
    }
}
