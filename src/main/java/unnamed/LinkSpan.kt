package unnamed

/** A link inside a banner's text: the [text] drawn in [style]. */
data class LinkSpan(val style: TextSpanStyle, val text: String)
