package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The receive screen's buttons. For crypto with an address: show it as a QR code (onShareClick)
 * and, where it can be recreated, generate a new one. Fiat is received through an on-ramp, chosen
 * among the ways of receiving, so it has no button here; onCurrencySelected takes a ramp by name.
 */
@Composable
fun ReceiveActions(
    typeOfReceive: TypeOfReceive?,
    canRecreate: Boolean?,
    address: String?,
    isLoading: Boolean,
    onShareClick: () -> Unit,
    onRecreateClick: () -> Unit,
    onCurrencySelected: (String) -> Unit,
) {
    Column {
        when (typeOfReceive) {
            TypeOfReceive.CRYPTO -> if (address != null) {
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = R.drawable.ic_qr,
                    text = UiText.resource(R.string.receive_screen_show_qr_code),
                    onClick = onShareClick,
                )
                if (canRecreate == true) {
                    VerticalSpacer(12.dp)
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.ic_plus,
                        text = UiText.resource(R.string.components_wallet_get_generate_new_address),
                        isLoading = isLoading,
                        style = ButtonStyle.Secondary,
                        onClick = onRecreateClick,
                    )
                }
            }
            TypeOfReceive.FIAT, null -> Unit
        }
    }
}
