/*
 * Provides Compose pieces for picking a wallet and a coin address: a bordered card with the coin
 * field, a selectable wallet row, and two stored composable lambdas for a titled assets section.
 * The row's colors and divider follow one highlighted flag, and its body switches between a prompt
 * and the balance on the selected flag. The title lambda renders its section with the icons lambda
 * as content, so the two are linked through the WalletComposables object.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shows the coin field inside a card titled by the add_address_coin string, with a divider and
 * chevron; insufficient goes straight to CoinFieldContent.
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
    // highlighted defaults to true, which gives the branding color and a divider; false switches
    // the label and texts to the main typography color and drops the divider.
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
            // Before a wallet is selected the row asks the user to select one; once selected it
            // shows the balance over the wallet name, with an empty subtitle when the name is
            // null.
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

object WalletComposables {
    /**
     * Both fields read the nested objects' instances, so each lambda is made once, when its object
     * is first used.
     */
    val titleComposable: ComposableLambda = WalletTitleLambda.instance
    val iconComposable: ComposableLambda = WalletIconsLambda.instance

    object WalletTitleLambda {
        val instance: ComposableLambda =
            composableLambdaInstance(
                -1851506056,
                false,
                { _: Any?, composer: Composer, changed: Int ->
                    // Skips the content when recomposition finds nothing changed.
                    if ((changed and 0x11) == 16 && composer.t()) {
                        composer.y()
                    } else {
                        TitledSection(null, false, UiText.resource(R.string.personal_assets, *emptyArray<Any>()), null, WalletComposables.iconComposable, composer, 24576, 11)
                    }
                    Unit
                })
    }

    object WalletIconsLambda {
        val instance: ComposableLambda =
            composableLambdaInstance(
                -1536641992,
                false,
                { _: Any?, composer: Composer, changed: Int ->
                    // Skips the content when recomposition finds nothing changed.
                    if ((changed and 0x11) == 16 && composer.t()) {
                        composer.y()
                    } else {
                        // Draws five progress bars, each sized from 8 sp converted to pixels with
                        // the current composer.
                        for (i in 0 until 5) {
                            val size = toPxFromSp(spOf(8), composer)
                            ProgressBars(null, false, 0.0f, 0.0f, false, 0.0f, 0.0f, size, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, false, null, 0.0f, composer, 1572912, 0, 130877)
                        }
                    }
                    Unit
                })
    }
}
