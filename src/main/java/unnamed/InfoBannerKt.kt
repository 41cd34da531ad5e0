/*
 * Builds an information banner whose message can hold clickable links. Each link's text is looked
 * up in the composed message, and the matches are sorted by position. The message is then rebuilt
 * with each match wrapped in a link annotation that carries its style. The whole row, clipped to
 * rounded corners, is clickable as well.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * An information banner: the icon and the message, in which each text of [links] is a link that
 * calls [onLinkClick] with that text. A tap elsewhere on the banner calls [onClick].
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    icon: BannerIcon,
    message: UiText,
    links: Map<String, LinkSpan> = emptyMap(),
    cornerRadius: Dp = 16.dp,
    onLinkClick: (String) -> Unit = {},
    onClick: () -> Unit = {},
) {
    val text = message.compose()
    val annotated = buildAnnotatedString {
        var from = 0
        // Only the first occurrence of each link text is used, and texts not found in the message
        // are dropped. A match that starts before the end of the previous link is skipped, so
        // overlapping links never repeat text. Example: in "Read terms and privacy", "privacy" at
        // 15 and "terms" at 5 come out in the order 5, 15.
        links.entries.mapNotNull { (key, span) -> text.indexOf(span.text).takeIf { it >= 0 }?.let { Triple(it, key, span) } }
            .sortedBy { it.first }
            .forEach { (start, key, span) ->
                if (start < from) return@forEach
                // Appends the plain text between the end of the previous link and the start of
                // this one.
                append(text.substring(from, start))
                withLink(LinkAnnotation.Clickable(key, linkInteractionListener = { onLinkClick(key) })) {
                    pushStyle(span.style.style)
                    append(span.text)
                    pop()
                }
                // Moving from past the link makes the next plain slice start after it. The final
                // append adds the tail, which is the whole message when no link matched.
                from = start + span.text.length
            }
        append(text.substring(from))
    }
    // Clipping before clickable keeps the press feedback inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A Default icon without a resource of its own falls back to ic_info.
        val iconRes = when (icon) {
            is BannerIcon.Default -> icon.iconRes ?: R.drawable.ic_info
        }
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = LocalAppColors.current.textPrimary)
        Text(annotated, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
    }
}
