/*
 * Shows the payment's network field with a dropdown of the chosen currency's networks. The menu's
 * open flag lives only in this composable. A tap on the selector opens the menu, and picking a
 * network closes it before passing the network to onSelect. While no network is chosen and
 * field.showHint is set, a hint below says that leaving the field empty allows all networks.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/**
 * The payment's network field (NetworkSelector); a tap lists the chosen currency's networks and the
 * picked one goes to [onSelect].
 */
@Composable
fun NetworkSelectorField(
    field: PaymentField.Network,
    onSelect: (PriceItem) -> Unit,
) {
    // The open flag is remembered across recompositions but not kept in the field, so it starts
    // closed each time this composable enters the screen.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(horizontal = Dimens.screenPadding)) {
        Box {
            // The selector gets the networks only while the field is enabled, and null otherwise.
            NetworkSelector(
                networks = field.networks.takeIf { field.enabled },
                selectedNetwork = field.selectedNetwork,
                isLoading = field.networksIsLoading,
                onClick = { expanded = true },
            )
            // A tap outside the menu closes it without changing the selection.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each item is labelled with the network's name, then its code, then an empty
                // string when both are missing.
                field.networks.forEach { network ->
                    DropdownMenuItem(
                        text = { Text(network.name ?: network.code.orEmpty()) },
                        onClick = {
                            expanded = false
                            onSelect(network)
                        },
                    )
                }
            }
        }
        // The hint goes away as soon as a network is selected.
        if (field.selectedNetwork == null && field.showHint) {
            Text(
                text = stringResource(R.string.leave_it_empty_to_choose_all_networks),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.bodySmall,
            )
        }
    }
}
