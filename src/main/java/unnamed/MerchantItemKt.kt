/*
 * Draws one merchant card as a fixed-width, clickable column: an icon, then the merchant's name,
 * today's turnover and the project status, with each of the last three left out when its value is
 * null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun MerchantItem(
    modifier: Modifier = Modifier,
    merchant: MerchantModel,
    onClick: () -> Unit,
) {
    // Clipping comes before background so the fill takes the rounded corners, and clickable comes
    // before padding so the padded area also responds to taps.
    Column(
        modifier = modifier
            .width(222.dp)
            .cardShadow(0.05f)
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = LocalAppColors.current.cardBackground,
                shape = RectangleShape,
            )
            .clickable(onClick = onClick)
            .padding(Dimens.SmallSpacing),
    ) {
        // Image
        DrawableIcon(iconRes = R.drawable.ic_merchant_2)

        Spacer(Modifier.height(16.dp))

        // Name
        merchant.name?.let {
            // Long names are cut to one line with an ellipsis instead of making the card taller.
            Text(
                text = it,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.subtitle,
            )
        }

        // Turnover and Currency
        val today = merchant.turnover?.today
        // The turnover line needs only a non-null amount; the amount is grouped first, then
        // formatted with the currency symbol, and every plain space is then stripped from the
        // result.
        today?.amount?.let { amount ->
            val formattedPrice = StringUtils.formatPrice(
                today.currencySymbol,
                StringUtils.formatGroupedInteger(amount),
            ).replace(" ", "")

            Text(
                text = formattedPrice,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption,
            )
        }

        // The spacer sits inside the let, so without a status no gap is left below the turnover; a
        // status named ACTIVE, for example, is shown as Active.
        merchant.projectStatus?.let { status ->
            Spacer(Modifier.height(8.dp))
            // The status as the merchants list shows it: its name, green while active.
            Text(
                text = status.name.lowercase().replaceFirstChar { it.uppercase() },
                color = if (status == ProjectStatus.ACTIVE) LocalAppColors.current.success else LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
