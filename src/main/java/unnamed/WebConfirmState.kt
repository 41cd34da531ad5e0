package unnamed

/** A web site's ways to confirm its domain, as the server's verification keys offer them. */
data class WebConfirmState(
    val items: List<ContentType> = emptyList(),
)
