package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The wallets of the wallet chooser, each with the coin's balance; tapping one chooses it and
 * closes the sheet. While loading a progress bar shows; a failure shows the error text.
 */
@Composable
fun LoadingStateContent(
    state: State<WalletsState>,
    onSelect: (TransferSelectedWalletInfoUiModel?) -> Unit,
    cache: SheetController,
) {
    val current = state.value
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        when {
            current.isLoading -> LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = Dimensions.horizontalPadding))
            current.isError -> Text(
                modifier = Modifier.padding(horizontal = Dimensions.horizontalPadding),
                text = UiText.somethingWentWrong.compose(),
                color = LocalAppColors.current.error,
            )
            else -> for (wallet in current.wallets) {
                val title = stringResource(wallet.type.titleRes)
                ClickableRow(key = title, value = wallet.balance) {
                    onSelect(TransferSelectedWalletInfoUiModel(wallet.type, title, wallet.balance))
                    cache.close()
                }
            }
        }
    }
}
