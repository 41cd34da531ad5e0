/*
 * Draws a tappable row. The modifier chain clips to the style's corner radius before it fills the
 * background and adds the click, so the colour and the press ripple stay inside the rounded shape.
 * Padding comes last, so it insets only the content while the whole row still takes taps. The icon
 * and the label share the style's content colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * A full-width row in the colours of [style]: a plus icon of [iconSize] and "Create merchant", the
 * first item of an empty list.
 */
@Composable
fun AddItemButton(
    iconSize: Dp,
    horizontalPadding: Dp,
    height: Dp,
    onClick: () -> Unit,
    style: ButtonStyle,
) {
    // The width always fills the parent, while the height comes from the caller; nothing here
    // checks that the height fits the icon or the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(style.cornerRadius()))
            .background(style.containerColor())
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon's size comes only from iconSize, and the 8 dp gap after it comes from the row's
        // spacedBy, not from a spacer.
        TintedIcon(modifier = Modifier.size(iconSize), icon = R.drawable.ic_plus, tint = style.contentColor())
        // The label is a fixed string resource resolved through UiText, not a parameter, so every
        // call of this button shows the same text.
        Text(
            text = UiText.resource(R.string.business_create_merchant).compose(),
            color = style.contentColor(),
            style = LocalAppTypography.current.btn,
        )
    }
}
