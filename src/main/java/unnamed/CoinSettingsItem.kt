/*
 * Draws a tappable 76dp settings row. Its left part is capped at 60% of the screen width and holds
 * a 44dp circular image in a loading placeholder, then a two-line amount column drawn by
 * CoinAmountRow. The enabled flag works inverted in places. The row can only be clicked while
 * enabled is false, and CoinAmountRow shows the title text only while its own enabled flag is
 * false.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun CoinSettingsItem(
    modifier: Modifier,
    enabled: Boolean,
    title: String?,
    icon: UiText?,
    onClickAction: Int?,
    amount: Long,
    onClick: () -> Unit,
) {
    // The row is clipped before the background is drawn, so the background takes the rounded 16%
    // corners. clickable comes before height and padding, so the whole padded row is the touch
    // area. Clicking is active only when enabled is false.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .weigthedHeight(0.03f)
            .clip(RoundedCornerShape(16))
            .background(
                color = AppTheme.colors.background,
                shape = RectangleShape
            )
            .clickable(enabled = enabled.not(), onClick = onClick)
            .height(76.dp)
            .padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The content takes at most 60% of the screen width.
        Row(
            modifier = Modifier.widthIn(max = (screenWidth() * 0.6).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The placeholder flag is true when enabled is true or when there is no image resource
            // id. So a row with no image always gets true here.
            LoadingPlaceholder(
                Modifier
                    .size(44.dp)
                    .clip(CircleShape),
                enabled || onClickAction == null,
            ) {
                // onClickAction is used as a drawable resource id. When it is null, the
                // placeholder has no image content.
                onClickAction?.let {
                    Image(painter = painterResource(it), contentDescription = null)
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // A null icon goes through orEmpty, so CoinAmountRow always receives a non-null label.
            val currencyIcon = icon.orEmpty()
            // This flag is true if the row is enabled or if either the icon or the title is
            // missing. For example, enabled=false with an icon and title "BTC" gives false, so the
            // title text is shown below.
            CoinAmountRow(
                enabled = enabled || icon == null || title == null,
                amount = amount,
                label = currencyIcon,
                text = title ?: "",
                modifier = Modifier
            )
        }
    }
}

/**
 * Stacks two lines, each wrapped with transparentTextBackground using the same enabled flag. The
 * top line is the amount and label from NetworkIcon, and the bottom line is text, passed 80dp and
 * 120dp respectively.
 */
@Composable
fun CoinAmountRow(
    modifier: Modifier,
    enabled: Boolean,
    amount: Long,
    label: UiText,
    text: String,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .transparentTextBackground(enabled, 16.dp, Dimens.horizontalPadding, 80.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NetworkIcon(
                amount = amount,
                label = label,
            )
        }

        Box {
            // The text is shown only when enabled is false; otherwise the fixed "0.00000000"
            // appears. A false flag with an empty title shows the empty string, not the zeros.
            TransparentContent(
                modifier = Modifier
                    .transparentTextBackground(enabled, 16.dp, Dimens.horizontalPadding, 120.dp),
                text = (if (!enabled) text else null) ?: "0.00000000",
                color = AppTheme.colors.content,
                style = AppTheme.typography.b3Regular,
            )
        }
    }
}
