package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

/**
 * Card prompting to add an address for the coin; insufficient is passed straight to the coin row.
 */
@Composable
fun CoinAddressButton(
    modifier: Modifier,
    icon: String,
    coinIdentity: String,
    insufficient: Boolean,
    onClick: () -> Unit
) {
    BorderedCard(
        modifier = modifier,
        withDivider = true,
        chevron = true,
        title = StringValues.resource(R.string.add_address_coin),
        onClick = onClick
    ) {
        CoinFieldContent(
            insufficient,
            coinImageUrl = icon,
            coinIdentity = coinIdentity
        )
    }
}

@Composable
fun WalletSelectorField(
    modifier: Modifier,
    highlighted: Boolean = true,
    selected: Boolean,
    walletIconUrl: String?,
    walletName: String?,
    balance: String,
    onClick: () -> Unit) {
    OptionRow(
        modifier = modifier,
        label = StringResources.resourceValue(R.string.wallet),
        labelColor = if(highlighted) LocalTheme.current.BRANDING_PRIMARY else LocalTheme.current.MAIN_TYPOGRAPHY,
        withDivider = highlighted,
        inputValue = walletIconUrl ?: StringResources.stringResource(R.string.zero_amount),
        valueSecondary = walletName,
        onClick = onClick
    ) {

        Box(
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing).padding(bottom = Dimens.SmallSpacing)
        ) {
            // Unselected shows a select prompt; selected shows the balance with the wallet name,
            // or an empty subtitle when the name is null.
            if (!selected) {
                CardTitle(
                    title = StringResources.resourceValue(R.string.select_crypto_wallet),
                    titleColor = if(highlighted) LocalTheme.current.BRANDING_PRIMARY else LocalTheme.current.MAIN_TYPOGRAPHY,
                )
            } else {
                TextWithSubtitle(
                    title = balance,
                    subtitle = walletName ?: "",
                    subtitleColor = if(highlighted) LocalTheme.current.BRANDING_PRIMARY else LocalTheme.current.MAIN_TYPOGRAPHY
                )
            }
        }
    }
}
