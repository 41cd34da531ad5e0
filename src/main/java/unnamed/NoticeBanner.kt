/*
 * Builds the message as annotated text with one clickable link for each key found, then lays it
 * beside a tinted icon in a full-width rounded row on the secondary background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A notice: the [icon] in [color] before the [text]. Each key of [links] found in the text is
 * drawn in its span's style, and a tap on it calls [onLinkClick] with the span's target.
 */
@Composable
fun NoticeBanner(
    modifier: Modifier = Modifier,
    icon: NoticeIcon,
    color: Color,
    text: UiText,
    links: Map<String, LinkSpan>?,
    iconSize: Dp,
    onLinkClick: (String) -> Unit,
) {
    val message = text.compose()
    val annotated = buildAnnotatedString {
        append(message)
        links?.forEach { (part, span) ->
            val start = message.indexOf(part)
            // Only the first occurrence of each key gets a link. Keys missing from the message are
            // skipped, and a null map leaves plain text.
            if (start >= 0) {
                // The span's text is both the link's tag and the value passed to onLinkClick, and
                // the span's style gives the link its default look.
                val link = LinkAnnotation.Clickable(span.text, TextLinkStyles(span.style.style)) { onLinkClick(span.text) }
                addLink(link, start, start + part.length)
            }
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.backgroundSecondary, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the icon takes color; the text is always drawn in textPrimary.
        TintedIcon(modifier = Modifier.size(iconSize), icon = icon.iconResId, tint = color)
        Text(text = annotated, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.bodySmall)
    }
}
