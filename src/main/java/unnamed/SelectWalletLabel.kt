/*
 * Shows a padded text row with a chevron for the wallet picker. The text is the selected wallet's
 * name, or the select-wallet caption when the name is null. The row state comes from
 * walletSelector for SELECT_WALLET.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

internal class SelectWalletLabel(private val walletState: WalletPickerState, private val walletSelector: WalletSectionStyle) {

    @Composable
    operator fun LayoutScope.invoke() {
        // Horizontal and bottom insets both use contentPadding; the top gets none.
        val modifier1 = Modifier
            .padding(horizontal = Dimensions.contentPadding)
            .padding(bottom = Dimensions.contentPadding)

        val text: UiText = walletState.selectedWallet.name?.let { UiText.Str(it) }
            ?: StringValues.resourceValue(R.string.ui_caption_select_wallet)

        val filter = WalletSection.SELECT_WALLET
        val state = walletSelector.invoke(filter).value

        RowComponents.TextWithChevron(modifier1, text, state)
    }
}
