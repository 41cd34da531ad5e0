/*
 * Renders the award centre's header from one AwardCenterState in a centred column. It shows the
 * gift and texts from resources, then two equal-height cells with numbers, an optional KYC warning
 * and a left-aligned section title. Loading hides both the numbers and the warning.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The award centre's header: the gift, what the tasks are for, the count of open tasks beside the
 * total received, the KYC notice while the user's KYC isn't approved, and the tasks' title.
 */
@Composable
fun AwardCenterHeader(state: AwardCenterState, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Column(modifier = modifier.padding(top = 120.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.ic_gift_awards), contentDescription = null)
        Text(
            text = stringResource(R.string.ui_text_we_offer_reward),
            modifier = Modifier.padding(bottom = 8.dp),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
        Text(
            text = stringResource(R.string.ui_text_upon_successful_completion),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        // While loading the cells hold no numbers yet.
        Row(
            Modifier.padding(top = 24.dp).height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // A null count shows as an empty cell, the same as while loading.
            AwardHeaderCell(Modifier.weight(1f), stringResource(R.string.components_awards_available_tasks), if (state.isLoading) "" else state.availableTask?.toString().orEmpty())
            // The view model builds activityInfo from amount and currency, for example "12.5
            // USDT". A null value shows as empty.
            AwardHeaderCell(Modifier.weight(1f), stringResource(R.string.awards_center_task_received), if (state.isLoading) "" else state.activityInfo.orEmpty())
        }
        // The notice is checked only once loading ends, so during a reload it is hidden even when
        // the last known state was not approved.
        if (!state.isLoading && !state.isKycApproved) {
            // The padding before the background sets the gap above the box. The padding after it
            // sets the space inside the rounded warning box.
            Text(
                text = stringResource(R.string.components_awards_pass_kyc_must_pass),
                modifier = Modifier
                    .padding(top = 28.dp)
                    .background(colors.warningBackground, RoundedCornerShape(12.dp))
                    .padding(Dimens.SmallSpacing),
                color = colors.textPrimary,
                style = LocalAppTypography.current.body,
            )
        }
        // align(Start) overrides the column's centre alignment, so only this title sits at the
        // left edge.
        Text(
            text = stringResource(R.string.components_awards_tasks),
            modifier = Modifier.padding(top = 28.dp, bottom = 14.dp).align(Alignment.Start),
            color = colors.textPrimary,
            style = LocalAppTypography.current.title,
        )
    }
}

/**
 * A label over a value in a rounded surface box; both header cells use it.
 */
@Composable
private fun AwardHeaderCell(modifier: Modifier, label: String, value: String) {
    val colors = LocalAppColors.current
    // fillMaxHeight works with the row's IntrinsicSize.Max. Each cell stretches to the tallest
    // one, so the pair stay equal in height when a label wraps.
    Column(
        modifier
            .fillMaxHeight()
            .background(colors.surface, RoundedCornerShape(12.dp))
            .padding(Dimens.SmallSpacing),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = label, color = colors.textSecondary, style = LocalAppTypography.current.caption)
        Text(text = value, color = colors.textPrimary, style = LocalAppTypography.current.title)
    }
}
