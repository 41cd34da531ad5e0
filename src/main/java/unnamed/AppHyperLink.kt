/*
 * Holds an optional span style and an optional annotation string for a hyperlink.
 */
package unnamed

import androidx.compose.ui.text.SpanStyle

data class AppHyperLink(
    val style: SpanStyle? = null,
    val annotation: String? = null,
)
