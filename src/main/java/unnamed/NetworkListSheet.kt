/*
 * Renders a title, then one clickable Text per network in the order given. It is a plain Column,
 * not a lazy list, so every network is composed at once.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The networks a coin goes over, one row each; picking one hands it to onSelect and closes the
 * list. A withdrawal (isWithdrawal) also shows each network's limits.
 */
@Composable
fun NetworkList(
    networks: List<PriceItem>,
    isWithdrawal: Boolean,
    onSelect: (PriceItem) -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier.padding(ScreenContentPadding)) {
        Text(
            text = UiText.resource(R.string.components_wallet_send_select_network).compose(),
            style = LocalAppTypography.current.t20DB,
            color = LocalAppColors.current.textPrimary,
        )
        // The label is the code, followed by "min – max" only for a withdrawal. For example, code
        // TRC20 with min 1 and max 100 reads "TRC20 1 – 100". A null code is dropped by
        // listOfNotNull.
        networks.forEach { network ->
            Text(
                text = listOfNotNull(network.code, "${network.min} – ${network.max}".takeIf { isWithdrawal }).joinToString(" "),
                style = LocalAppTypography.current.t16,
                color = LocalAppColors.current.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The choice is handed over before the list is closed, so the caller
                        // already has it when the dismissal runs.
                        onSelect(network)
                        onClose()
                    }
                    .padding(vertical = 12.dp),
            )
        }
        // Spacing under the last row.
        VerticalSpacer(24.dp)
    }
}
