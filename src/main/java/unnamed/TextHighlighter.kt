/*
 * Renders centered clickable text in which each link phrase from the map gets a "URL" string
 * annotation, and taps report that annotation's value to the handler.
 */
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun highlightMatches(
    modifier: Modifier = Modifier,
    text: String,
    map: Map<String, AppHyperLink>,
    style: TextStyle = LocalAppTypography.current.bodyMedium.copy(
        color = LocalExtendedColors.current.primaryText,
        textAlign = TextAlign.Center,
    ),
    handle: (String) -> Unit
) {
    val builder = AnnotatedString.Builder().apply { append(text) }
    // Only the first occurrence of each link phrase is found; a missing phrase maps to null,
    // otherwise to a remembered lambda that annotates that range with the link's annotation or the
    // fallback "URL".
    val map1 = map.mapValues { (link, linkValue) ->
        val start = text.indexOf(link)
        if (start == -1)
            null
        else {
            val endIndex = start + link.length
            remember(linkValue, builder, start, endIndex) {
                {
                    builder.addStringAnnotation(
                        "URL",
                        linkValue.annotation ?: "URL",
                        start,
                        endIndex,
                    )
                }
            }
        }
    }
    // takeIf turns an empty list into null, so the fallback runs when no phrase occurs in the
    // text.
    val actions = map1.values.filterNotNull().takeIf { it.isNotEmpty() }
    // Fallback example: text "Hello" gives offsets 1 to 4 ("ell"); empty text gives 0 to 0 and "a"
    // gives 1 to 1, both empty ranges.
    if (actions != null) {
        // Invoking the lambdas adds the annotations to the builder before it is frozen below.
        actions.map { it() }
    } else {
        // No link text was found: the first link covers the text without its first and last character
        map.entries.firstOrNull()?.let { (_, linkValue) ->
            builder.addStringAnnotation(
                "URL",
                linkValue.annotation ?: "URL",
                minOf(1, text.length),
                maxOf(minOf(1, text.length), text.length - 1),
            )
        }
    }

    val annotated = builder.toAnnotatedString()
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                // Only the first annotation at the tapped offset is used; taps outside every range
                // do nothing.
                handle(it.item)
            }
        },
    )
}
