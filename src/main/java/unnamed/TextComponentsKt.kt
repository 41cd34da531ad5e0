/*
 * Compose building blocks for a selectable list row. selectableItem lays out a full-width
 * clickable row with a leading icon, a title and a trailing check icon that appears only when the
 * item is selected. The leading icon is a remote image, or else a circular 32 dp text badge drawn
 * by showText. Selection also changes the row background. Colors and text styles are read from the
 * current theme values.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun showText(modifier: Modifier = Modifier, text: String) {
    // The circle stays 32 dp whatever the text length, so text that does not fit ends in an
    // ellipsis instead of growing the badge.
    Box(
        modifier = modifier
            .background(ThemeColors2.current.iconBackground, CornerShapes.circle)
            .size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        TypographySet.text(
            text = text,
            color = ThemeColors2.current.iconContent,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = ColorToken.current.iconTextStyle
        )
    }
}

@Composable
fun selectableItem(modifier: Modifier = Modifier, listItem: ListItem2, onClick: ResultSupplier<Unit>) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .let { if (listItem.isSelected) it.background(ThemeColors2.current.selectedBackground, RectShapes.rectangle) else it }
            .padding(horizontal = Dimens.horizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Prefer the image; fall back to the text badge when there is no image
        if (!listItem.content.iconUrl.isNullOrEmpty()) {
            AsyncImageComposables.AsyncImage(
                model = listItem.content.iconUrl,
                contentScale = ContentScaling.defaultScale
            )
        } else {
            // A null or empty iconText leaves the icon slot empty, and the title then starts right
            // after the spacer.
            listItem.content.iconText?.let {
                if (it.isNotEmpty()) {
                    showText(text = listItem.content.iconText ?: "")
                }
            }
        }
        Spacers.horizontal(16)
        listItem.content.title?.let {
            TypographySet.text(
                text = it,
                modifier = Modifier.weight(1f),
                color = ThemeColors2.current.titleColor,
                style = ColorToken.current.titleStyle
            )
        }
        if (listItem.isSelected) {
            IconComposables.icon(
                iconRes = R.drawable.ic_check,
                tint = ThemeColors2.current.checkColor
            )
        }
    }
}
