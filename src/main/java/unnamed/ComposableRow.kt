/*
 * Renders one auto-withdrawal item as two text lines, and only the first line's colour depends on
 * the switch state.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of the auto-withdrawal list: the coin and network, and the address; greyed while auto-withdrawal is off. */
@Composable
fun ComposableRow(item: AutoWithdrawalItemUiState, style: UiState) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Name and network are joined by a middle dot. SwitchState.isOn on style.contentState
        // picks the primary colour when on, tertiary otherwise.
        Text(
            text = "${item.name} · ${item.network}",
            color = if (SwitchState.isOn(style.contentState)) colors.textPrimary else colors.textTertiary,
            style = LocalAppTypography.current.body,
        )
        // A null address shows as empty, always in the secondary colour, whatever the switch says.
        Text(
            text = item.model.address.orEmpty(),
            color = colors.textSecondary,
            style = LocalAppTypography.current.caption,
        )
    }
}
