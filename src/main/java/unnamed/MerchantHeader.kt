/*
 * Draws a card-styled column, centred horizontally, that shows the merchant logo, an optional
 * title, an optional subtitle and a create-merchant button. The caller's modifier comes first,
 * followed by full width, a light shadow, a rounded secondary background and the vertical padding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun MerchantHeader(
    modifier: Modifier = Modifier,
    logoSize: Dp,
    logoCorner: Dp,
    verticalPadding: Dp,
    titleRes: Int? = null,
    subtitleRes: Int? = null,
    onClick: () -> Unit,
    binding: ButtonBinding
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(0.05f)
            .background(
                color = LocalAppColors.current.backgroundSecondary,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PriceTagBox.DrawPriceTag(
            icon = R.drawable.ic_merchant_2,
            size = logoSize,
            corner = logoCorner
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Each optional text brings its own trailing spacer, so a missing title or subtitle leaves
        // no gap. With both null, the logo's 16dp spacer leads straight to the button.
        titleRes?.let {
            Text(
                text = stringResource(it),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title1
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        subtitleRes?.let {
            // Only the subtitle gets 20dp of side padding, which narrows its centred, wrapping
            // text.
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body2
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        ButtonBase(
            icon = R.drawable.ic_plus,
            text = UiText.resource(R.string.business_create_merchant),
            binding = binding,
            onClick = onClick
        )
    }
}
