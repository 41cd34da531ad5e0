package unnamed

import androidx.compose.ui.text.SpanStyle

/**
 * How a part of a notice's text is marked: drawn in [style], and found only where [delimiter]
 * stands before it (a whole word, not the inside of another).
 */
data class HighlightedSpan(
    val style: SpanStyle,
    val delimiter: String,
)
