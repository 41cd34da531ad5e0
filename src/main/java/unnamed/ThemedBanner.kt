/*
 * Draws a notice card: a tinted icon beside an optional title and an optional message with inline
 * links, plus an optional full-width button underneath. The icon tint and card background default
 * from the NoticeIcon variant through LocalAppColors, and each optional part is drawn only when
 * its value or callback is non-null. Link taps in the message go to onIntentUri, the button calls
 * onLinkClick, and tapping the card calls onClose.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * titleColor supplies the button label and titleColorInt the card's container colour;
 * paddingAroundCard is used as the corner radius in dp, not as padding.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    noticeIcon: NoticeIcon,
    noticeTitle: UiText? = null,
    noticeMessage: UiText? = null,

    annotatedNotice: Map<String, AppHyperLink>? = null,
    paddingAroundCard: Float = 10F,

    imagePadding: Dp? = null,
    iconColor: Color = when (noticeIcon) {
        is NoticeIcon.Success -> LocalAppColors.current.success
        is NoticeIcon.Error -> LocalAppColors.current.error
        is NoticeIcon.Neutral -> LocalAppColors.current.textPrimary
        is NoticeIcon.Info -> LocalAppColors.current.info
    },
    titleColor: UiText = UiText.Str(""),
    titleColorInt: Color = when (noticeIcon) {
        is NoticeIcon.Success -> LocalAppColors.current.successBackground
        is NoticeIcon.Error -> LocalAppColors.current.errorBackground
        is NoticeIcon.Neutral -> LocalAppColors.current.cardBackground
        is NoticeIcon.Info -> LocalAppColors.current.cardBackground
    },
    onLinkClick: (() -> Unit)? = null,
    onIntentUri: (String) -> Unit = {},
    onClose: (() -> Unit)? = null,
) {
    // The whole card reacts to clicks only when onClose is given
    val cardModifier = if (onClose != null) {
        // Clipping to the card's own shape keeps the click ripple inside the rounded corners.
        modifier
            .clip(RoundedCornerShape(paddingAroundCard.dp))
            .clickable(onClick = onClose)
    } else {
        modifier
    }
    Card(
        modifier = cardModifier.fillMaxWidth(),
        shape = RoundedCornerShape(paddingAroundCard.dp),
        colors = CardDefaults.cardColors(containerColor = titleColorInt),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row {
                // imagePadding, when given, sets the icon's width and height; null leaves the icon
                // at its own size.
                TintedIcon(
                    modifier = imagePadding?.let { Modifier.size(it) } ?: Modifier,
                    icon = noticeIcon.iconResId,
                    tint = iconColor,
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    noticeTitle?.let { title ->
                        Text(
                            text = title.asString(),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.title,
                        )
                        // Separates the title from the message; it is skipped along with a null
                        // title.
                        Spacer(Modifier.height(4.dp))
                    }

                    // A null annotatedNotice becomes an empty map, so the message still renders as
                    // text with no links; each tapped link's string goes to onIntentUri.
                    noticeMessage?.let { message ->
                        LinkedText(
                            text = message.asString(),
                            links = annotatedNotice ?: emptyMap(),
                            style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textPrimary),
                            onLinkClick = { link -> onIntentUri(link) },
                        )
                    }
                }
            }

            // The button and its 12 dp gap appear only when onLinkClick is set.
            onLinkClick?.let { onClick ->
                Spacer(Modifier.height(12.dp))
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = titleColor,
                    onClick = onClick,
                )
            }
        }
    }
}
