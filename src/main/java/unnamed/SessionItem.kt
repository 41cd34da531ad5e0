package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

/**
 * One session row: device type, meta info (device, country, city) and the online badge for the
 * current session or the active badge for the others.
 */
@Composable
fun SessionItem(session: ActiveSessionUiModel) {
    val colors = LocalThemeColors.current
    val badge = if (session.isCurrentSession) R.string.ui_badge_online else R.string.ui_badge_active
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.TinySpacing)) {
        Text(text = session.deviceType.orEmpty(), color = colors.primaryText)
        Text(text = session.metaInfo.orEmpty(), color = colors.secondaryText)
        Text(text = StringValues.stringResource(badge), color = colors.secondaryText)
    }
}
