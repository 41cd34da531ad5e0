package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of the API whitelist: the IP address, greyed while the whitelist is off. */
@Composable
fun ApiWhiteListItemContent(item: ApiWhitelistItem, state: WithdrawalFormState) {
    Text(
        text = item.model.ip,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
        color = if (SwitchState.isOn(state.contentState)) LocalAppColors.current.textPrimary else LocalAppColors.current.textTertiary,
        style = LocalAppTypography.current.body,
    )
}
