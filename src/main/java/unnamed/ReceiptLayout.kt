/*
 * Draws a wallet summary: a chart of the four wallet balances, then one row for each wallet. Each
 * wallet may be null, and a missing wallet shows as a zero balance in the chart and as a row with
 * no title or icon. Each row's tap goes to its own callback. The QR button appears only when the
 * layout is not compact.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R

object ReceiptLayout {

    @JvmStatic
    @Composable
    fun ReceiptContent(
        modifier: Modifier,
        isCompact: Boolean,
        currency: String,
        userWallet: UserWalletModel?,
        p2pWallet: P2pWalletModel?,
        cryptoWallet: CryptoWalletModel?,
        tradeWallet: TradeWalletModel?,
        onUserWalletClick: () -> Unit,
        onQrClick: () -> Unit,
        onCryptoClick: () -> Unit,
        onP2pClick: () -> Unit,
        onTradeWalletClick: () -> Unit
    ) {
        // Fallback balance for a wallet that is null or has no balance. For example, a null
        // cryptoWallet adds 0.0 to the chart.
        val ld = 0.0

        val usdt = userWallet?.balance ?: ld
        val crypto = cryptoWallet?.balance ?: ld
        val p2p = p2pWallet?.balance ?: ld
        val trade = tradeWallet?.balance ?: ld

        // Chart segments: wallet colour paired with its balance
        val list = listOf(
            LocalThemeColors.current.userWalletColor to usdt,
            LocalThemeColors.current.cryptoWalletColor to crypto,
            LocalThemeColors.current.p2pWalletColor to p2p,
            LocalThemeColors.current.tradeWalletColor to trade
        )
        // Chart first, then the wallet rows, with fixed spacers between them.
        Column {
            Spacer(Modifier.height(8.dp))
            // The chart height is scaled from 10.sp rather than set in dp, and the placeholder
            // draws nothing.
            LoadingContent(
                Modifier
                    .fillMaxWidth()
                    .height(scaledDp(10.sp)),
                isCompact,
                placeholder = {},
                content = { Chart(list = list) }
            )
            Spacer(Modifier.height(20.dp))
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The Box lets the QR button overlap the right end of the user wallet row instead
                // of taking its own row.
                Box {
                    // The title and icon are looked up from the wallet type, so both are null when
                    // the wallet is missing. The colour matches this wallet's chart segment.
                    WalletItem(
                        null,
                        isCompact,
                        formatAmount(currency, userWallet?.balanceText),
                        userWallet?.type?.let { resourceText(titleRes(it)) },
                        userWallet?.type?.let { iconRes(it) },
                        LocalThemeColors.current.userWalletColor,
                        onUserWalletClick
                    )
                    // In compact mode the QR action is not offered at all, so onQrClick is never
                    // called.
                    if (!isCompact) {
                        // The round 56dp area with the click handler makes a touch target larger
                        // than the 24dp icon inside it.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(56.dp)
                                .clip(CircleShape)
                                .clickable { onQrClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            DrawableIcon(Modifier.size(24.dp), R.drawable.ic_qr, LocalThemeColors.current.iconColor)
                        }
                    }
                }
                // The crypto, p2p and trade rows use the same pattern without the overlay, each
                // with its own colour and click handler.
                WalletItem(
                    null,
                    isCompact,
                    formatAmount(currency, cryptoWallet?.balanceText),
                    cryptoWallet?.type?.let { resourceText(titleRes(it)) },
                    cryptoWallet?.type?.let { iconRes(it) },
                    LocalThemeColors.current.cryptoWalletColor,
                    onCryptoClick
                )
                WalletItem(
                    null,
                    isCompact,
                    formatAmount(currency, p2pWallet?.balanceText),
                    p2pWallet?.type?.let { resourceText(titleRes(it)) },
                    p2pWallet?.type?.let { iconRes(it) },
                    LocalThemeColors.current.p2pWalletColor,
                    onP2pClick
                )
                WalletItem(
                    null,
                    isCompact,
                    formatAmount(currency, tradeWallet?.balanceText),
                    tradeWallet?.type?.let { resourceText(titleRes(it)) },
                    tradeWallet?.type?.let { iconRes(it) },
                    LocalThemeColors.current.tradeWalletColor,
                    onTradeWalletClick
                )
            }
        }
    }

}
