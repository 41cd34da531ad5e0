package unnamed

/**
 * Both fields default to null, so an empty link carries neither a style nor an annotation.
 */
data class AppHyperLink(
    val style: LinkStyle? = null,
    val annotation: String? = null,
)
