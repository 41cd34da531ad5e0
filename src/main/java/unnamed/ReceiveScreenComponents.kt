/*
 * Composable for the action buttons on the receive screen. A crypto wallet gets a QR-code button
 * and a generate-new-address button. A fiat wallet gets one "receive via" button that opens an
 * alert dialog for the direction. Nothing is shown while walletType is null or showShareAddress is
 * true.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object ReceiveScreenComponents {
    // The modifier argument is not applied; the column always uses the plain Modifier
    @Composable
    fun ReceiveContent(modifier: Modifier, walletType: WalletType?, screenState: Boolean?, directionName: String?, showShareAddress: Boolean, onReceiveFiatClicked: ClickAction, onGenerateNewAddressClicked: ClickAction, openAlertDialog: (String?) -> Unit) {
        Column {
            // If walletType is null, showShareAddress is true, or walletType is neither CRYPTO nor
            // FIAT, the column stays empty.
            if (walletType != null && !showShareAddress) {
                if (walletType == WalletType.CRYPTO) {
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.ic_qr,
                        text = UiText.resource(R.string.receive_screen_show_qr_code),
                        onClick = onReceiveFiatClicked
                    )
                    Spacer(Modifier.height(12.dp))
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.ic_plus,
                        text = UiText.resource(R.string.components_wallet_get_generate_new_address),
                        isLoading = screenState == true,
                        style = ButtonStyle.Secondary,
                        onClick = onGenerateNewAddressClicked
                    )
                } else if (walletType == WalletType.FIAT) {
                    // A null directionName shows "-" as the name, e.g. directionName=null gives
                    // the label text with "-".
                    val name = directionName?.let { toDisplayName(it) } ?: "-"
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.ic_mercurio,
                        text = UiText.Str(localizedString(R.string.receive_screen_receive_via, name)),
                        onClick = remember(directionName, openAlertDialog) {
                            ReceiveScreenActions(0, openAlertDialog, directionName)
                        }
                    )
                }
            }
        }
    }
}
