/*
 * Draws a rounded box with an icon beside a column holding the optional title and the body. The
 * body is scanned for span keys and rebuilt as annotated text. The annotation tag "span" ties the
 * build loop to the click handler: a tap fires the callback only when its offset lies inside an
 * annotated key.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * A boxed notice: [icon], an optional [title] and [text]. Each key of [spans] found in the text is
 * drawn in its span's style and [spanColor]; a tap on one calls [onSpanClick].
 */
@Suppress("DEPRECATION")
@Composable
fun Notice(
    modifier: Modifier = Modifier,
    icon: NoticeIcon,
    title: UiText? = null,
    text: UiText,
    spans: Map<String, HighlightedSpan> = emptyMap(),
    spanColor: Color = Color.Unspecified,
    containerColor: Color,
    onSpanClick: () -> Unit = {},
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .background(containerColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(painterResource(icon.iconResId), contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.textPrimary)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            title?.let { Text(it.compose(), style = typography.bodyMedium, color = colors.textPrimary) }
            val plain = text.compose()
            // Each pass finds the earliest key, copies the plain text before it, styles the key
            // and continues after it. Example: for text "Read terms now" and key "terms" with
            // delimiter " ", " terms" is at 4, so the key starts at 5. "Read " is copied and
            // "terms" is styled; " now" then has no hit and is appended as is.
            val annotated = buildAnnotatedString {
                var rest = plain
                while (rest.isNotEmpty()) {
                    // The earliest span key standing after its delimiter (or at the start).
                    val hit = spans.mapNotNull { (key, span) ->
                        val at = (if (rest.startsWith(key)) 0 else null)
                            ?: rest.indexOf(span.delimiter + key).takeIf { it >= 0 }?.plus(span.delimiter.length)
                        at?.let { Triple(it, key, span) }
                    }.minByOrNull { it.first }
                    if (hit == null) {
                        append(rest)
                        break
                    }
                    append(rest.substring(0, hit.first))
                    pushStringAnnotation("span", hit.second)
                    // Copying with spanColor overrides the span style's own colour. The annotation
                    // value is the key, but the click handler only checks that an annotation
                    // exists.
                    withStyle(hit.third.style.copy(color = spanColor)) { append(hit.second) }
                    pop()
                    // Cutting rest after the key lets the next pass find later occurrences, and
                    // the loop ends once nothing is left.
                    rest = rest.substring(hit.first + hit.second.length)
                }
            }
            ClickableText(
                text = annotated,
                style = typography.body.copy(color = colors.textSecondary),
                onClick = { offset ->
                    if (annotated.getStringAnnotations("span", offset, offset).isNotEmpty()) onSpanClick()
                },
            )
        }
    }
}
