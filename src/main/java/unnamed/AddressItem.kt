/*
 * Draws one whitelist entry as two lines of text, and only the first line's colour depends on
 * whether the switch state counts as on.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of the address whitelist: the address and its details (the network), greyed while the whitelist is off. */
@Composable
fun AddressItem(item: SectionModel, state: AddressWhitelistState) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            text = item.title,
            color = if (SwitchState.isOn(state.switchState)) colors.textPrimary else colors.textTertiary,
            style = LocalAppTypography.current.body,
        )
        // Rows with no name are skipped and the rest are joined with a middle dot, so rows named A
        // and B show as "A · B"; an item with no named rows gives an empty second line.
        Text(
            text = item.rows.mapNotNull { it.name }.joinToString(" · "),
            color = colors.textSecondary,
            style = LocalAppTypography.current.caption,
        )
    }
}
