/*
 * Composable empty state for notifications. A full-width padded box centres a column holding a
 * message, a hint and a refresh button, spaced 8 dp apart. Pressing the button calls the caller's
 * callback directly, and the composable keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun EmptyNotifications(
    onRefreshClick: () -> Unit
)  {
	Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.SmallSpacing),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Type styles and colours come from composition locals, so the text follows whatever
            // theme an ancestor provides.
            Text(
                text = StringValues.stringResource(R.string.no_notifications),
                style = LocalAppTypography.current.bodyMedium,
                color = LocalAppColors.current.textPrimary,
            )
            Text(
                text = StringValues.stringResource(R.string.no_notifications_hint),
                style = LocalAppTypography.current.bodySmall,
                color = LocalAppColors.current.textSecondary,
            )
            // This top padding adds Dimens.SmallSpacing on top of the column's 8 dp gap above the
            // button.
            AppButton(
                modifier = Modifier.padding(top = Dimens.SmallSpacing),
                text = UiText.resource(R.string.refresh),
                onClick = onRefreshClick,
            )
        }
    }
}
