/*
 * Draws one transaction row with a leading icon or round image, a title and network line, and
 * right-aligned coin and fiat amounts. ListItemDispatch picks the path by model type. Image models
 * go straight to ListItemContent. Wallet models are first turned into a TransactionCard by
 * TransactionItemFactory and then drawn by ListItemRow. Every path ends in ListItemContent, which
 * skips each piece whose value is null.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.belvirel.bundle.R

/**
 * A null card passes null for every field and false for isError, so the row has no visible content
 * but can still be clicked.
 */
@Composable
fun ListItemRow(modifier: Modifier, card: TransactionCard?, onClick: () -> Unit) {
    ListItemContent(
        modifier = modifier,
        iconId = card?.icon?.iconId,
        iconColor = card?.icon?.iconColor?.invoke(),
        isError = card?.isError == true,
        imageUrl = null,
        title = card?.title?.compose(),
        networkCode = card?.networkCode,
        amountWithCoin = card?.amountWithCoin,
        amountColor = card?.amountColor?.invoke(),
        amountFiat = card?.amountFiat,
        onClick = onClick
    )
}
/**
 * Image models never show the error badge, because they pass no iconId.
 */
@Composable
fun ListItemDispatch(mod: Modifier, item: TransactionModel?, cb: () -> Unit) {
    when (item) {
        // A null item emits nothing, so no click target is shown.
        null -> return
        is ImageTransactionUiModel -> ListItemContent(
            modifier = mod,
            iconId = null,
            iconColor = null,
            isError = false,
            imageUrl = item.imageUrl,
            title = item.title.compose(),
            networkCode = item.networkCode,
            amountWithCoin = item.amountWithCoin,
            amountColor = item.amountColor(),
            amountFiat = item.amountFiat,
            onClick = cb
        )

        is WalletTransactionUiModel -> ListItemRow(
            modifier = mod,
            card = TransactionItemFactory.createTransactionRow(item),
            onClick = cb
        )
    }
}
@Composable
fun ListItemContent(
    modifier: Modifier,
    iconId: Int? = null,
    iconColor: Color? = null,
    isError: Boolean = false,
    imageUrl: String? = null,
    title: String?,
    networkCode: String?,
    amountWithCoin: String?,
    amountColor: Color?,
    amountFiat: String?,
    onClick: () -> Unit,
) {
    val brand = LocalAppTypography.current
    val palette = LocalAppColors.current
    // clickable comes before the caller's modifier, so any padding the caller adds stays inside
    // the click area.
    Row(
        modifier = Modifier.clickable(onClick = onClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // iconId wins over imageUrl. If both are null, no leading visual is drawn, but the spacer
        // after it still is.
        if (iconId != null) {
            Box(
                modifier = Modifier.size(44.dp),
                contentAlignment = Alignment.Center
            ) {
                DrawPriceTag(
                    priceTagId = iconId,
                    backgroundColor = iconColor ?: Color.Unspecified
                )
                // The error badge is drawn over the bottom-end corner of the icon box. It only
                // shows on the iconId path.
                if (isError) {
                    TintedIcon(
                        modifier = Modifier.size(17.dp).align(Alignment.BottomEnd),
                        icon = R.drawable.ic_error_alert,
                        tint = palette.error
                    )
                }
            }
        } else if (imageUrl != null) {
            // Reached only when iconId is null.
            RemoteImage(
                size = 44.dp,
                url = imageUrl,
                shape = CircleShape,
                contentScale = ContentScale.Crop
            )
        }
        HorizontalSpacer(Dimens.SmallSpacing)
        // The weight makes this column take the leftover width, which pushes the amount column to
        // the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            if (title != null) {
                Text(
                    text = title,
                    color = palette.textPrimary,
                    style = brand.bodyLarge,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (networkCode != null) {
                // For example, a network code of "ethereum" is displayed as "Ethereum".
                Text(
                    text = StringUtils.capitalize(networkCode),
                    color = palette.textSecondary,
                    style = brand.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        HorizontalSpacer(Dimens.SmallSpacing)
        // The coin amount uses Color.Unspecified when no amountColor is given, so it falls back to
        // the text style's color.
        Column(horizontalAlignment = Alignment.End) {
            if (amountWithCoin != null) {
                Text(
                    text = amountWithCoin,
                    color = amountColor ?: Color.Unspecified,
                    style = brand.bodyLarge,
                    textAlign = TextAlign.End
                )
            }
            if (amountFiat != null) {
                Text(
                    text = amountFiat,
                    color = palette.textSecondary,
                    style = brand.bodyMedium,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
