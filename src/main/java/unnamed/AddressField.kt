package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The recipient's address for the chosen network ([enabled] once there is one): typed or scanned,
 * its error while not [isValid], and, for an address the server names trusted, the switch that
 * sends to it as trusted.
 */
@Composable
fun AddressField(
    modifier: Modifier?,
    enabled: Boolean,
    address: String,
    maxLines: Int,
    onScanClick: () -> Unit,
    onAddressChanged: (String) -> Unit,
    isValid: Boolean,
    isTrusted: Boolean?,
    onTrustedChanged: (Boolean) -> Unit,
) {
    Column(modifier = modifier ?: Modifier.fillMaxWidth()) {
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = address,
            onValueChange = onAddressChanged,
            enabled = enabled,
            isError = !isValid,
            singleLine = maxLines <= 1,
            label = { Text(UiText.resource(R.string.whitelistautowithdrawaladd_field_address).compose()) },
            trailingIcon = {
                androidx.compose.material3.IconButton(onClick = onScanClick) {
                    androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(R.drawable.ic_qr), contentDescription = null)
                }
            },
        )
        // Once the server names the address trusted, sending to it as trusted (without codes) is
        // on, and may be switched off.
        if (isTrusted == true) {
            var checked by remember(address) { mutableStateOf(true) }
            SwitchRow(
                title = UiText.resource(R.string.withdrawal_trusted_address).compose(),
                checked = checked,
                onCheckedChange = {
                    checked = it
                    onTrustedChanged(it)
                },
            )
        }
    }
}
