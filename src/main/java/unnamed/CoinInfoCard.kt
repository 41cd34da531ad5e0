/*
 * Builds a status card around CoinInfo. The optional title resource becomes the heading text next
 * to the leading icon, and a non-null subtitle both adds a subtitle row and centers the card's
 * alignment.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding is cardPadding on the sides and top only. The enabled flag reaches CoinInfo as status,
 * and the subtitle goes to CoinInfo as well as to the card.
 */
@Composable
fun CoinInfoCard(
    @StringRes title: Int?,
    leadingIcon: LabeledComponentImage?,
    subtitle: UiText?,

    colors: BoxColumnParams.Wallet,
    onQuickCopyPrompt: (String) -> Unit,

    coin: String,
    amount: String,
    rate: RateValue,
    enabled: Boolean,
    shape: CardShape,
) = IconTextComponents.StatusCard(
    modifier = Modifier.padding(horizontal = Dimens.cardPadding).padding(top = Dimens.cardPadding),
    title = LabeledComponentText(
        text = StringValues.withDefault(
            title?.let { UiText.resource(it) }
        ),
        style = AppTheme.typography.titleStyle,
        startIcon = leadingIcon,
        padding = PaddingValues(0.dp),
    ),
    subtitle = subtitle?.let {
        // Built only for a non-null subtitle, with bottom padding and no other styling.
        LabeledComponentText(
            text = it,
            padding = PaddingValues(bottom = Dimens.cardPadding),
        )
    },
    isAlignmentCenter = subtitle != null,
    content = {
        CoinInfo(
            subtitle = subtitle,
            colors = colors,
            onQuickCopyPrompt = onQuickCopyPrompt,
            coin = coin,
            amount = amount,
            rate = rate,
            status = enabled,
            shape = shape,
        )
    },
)
