/*
 * Draws one task card from plain values, with no state: the title, an optional description, a
 * status icon with optional text and an optional progress bar. Whether the card reacts to taps is
 * decided here from the KYC flag and the task code.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * One award task in the award centre: its title and description, its state, and its progress
 * ([awardCurrency] of [awardAmount] done) when [isDone] asks for it. Tasks can't be opened while
 * the user's KYC isn't approved.
 */
@Composable
fun AwardTaskCard(
    modifier: Modifier,
    status: TaskStatusUiModel,
    title: String,
    description: String,
    code: String,
    urlToGo: String,
    awardAmount: Double,
    awardCurrency: Int,
    isDone: Boolean,
    isKycApproved: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Clip comes before background and clickable, so both the fill and the ripple follow the 16 dp
    // corners. The padding after clickable keeps the whole card tappable. An empty code disables
    // taps even when KYC is approved.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .clickable(enabled = isKycApproved && code.isNotEmpty(), onClick = onClick)
            .padding(Dimens.SmallSpacing),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = title, color = colors.textPrimary, style = LocalAppTypography.current.title)
        if (description.isNotEmpty()) {
            Text(text = description, color = colors.textSecondary, style = LocalAppTypography.current.body)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(painterResource(status.iconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.textSecondary)
            // A null textRes leaves just the icon.
            status.textRes?.let { Text(text = stringResource(it), color = colors.textSecondary, style = LocalAppTypography.current.caption) }
        }
        // The awardAmount > 0 check also keeps the division below from dividing by zero.
        if (isDone && awardAmount > 0) {
            // The ratio is clamped to 0..1, so 3 of 5.0 gives 0.6 and 7 of 5.0 shows a full bar.
            LinearProgressIndicator(
                progress = { (awardCurrency / awardAmount).toFloat().coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
                color = colors.accent,
                trackColor = colors.surfaceSecondary,
            )
        }
    }
}
