package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The address to receive crypto on: the wallet's title, the formatted address (a click shows it as
 * a QR code) and its memo. Shown once the address has loaded for the crypto way of receiving.
 */
@Composable
fun WalletAddressSection(
    typeOfReceive: TypeOfReceive?,
    walletAddress: ReceiveWalletInfoModel?,
    onAddressClick: () -> Unit,
    address: String?,
    title: String?,
    isLoading: Boolean,
) {
    if (typeOfReceive != TypeOfReceive.CRYPTO || address == null || isLoading) return
    val colors = LocalAppColors.current
    Column(modifier = Modifier.clickable(onClick = onAddressClick).padding(vertical = 8.dp)) {
        if (title != null) {
            Text(text = title, style = LocalAppTypography.current.c12, color = colors.textSecondary)
        }
        Text(text = address, style = LocalAppTypography.current.t16M, color = colors.textPrimary)
        walletAddress?.memo?.let { memo ->
            Text(text = memo, style = LocalAppTypography.current.c12, color = colors.textSecondary)
        }
    }
}
