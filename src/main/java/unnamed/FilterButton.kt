package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The floating "Filter" button; [badge], when given, shows how many filters are set. */
@Composable
fun FilterButton(modifier: Modifier, badge: UiText?, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .background(LocalAppColors.current.accent, RoundedCornerShape(24.dp))
            .clickableNoRipple(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.filter), color = LocalAppColors.current.onAccent, style = LocalAppTypography.current.body)
        if (badge != null) {
            Text(
                badge.compose(),
                modifier = Modifier
                    .background(LocalAppColors.current.onAccent, RoundedCornerShape(12.dp))
                    .padding(horizontal = 6.dp),
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
