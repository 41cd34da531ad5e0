package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/** How a link inside a banner's text is drawn: underlined by default. */
data class TextSpanStyle(val style: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline))
