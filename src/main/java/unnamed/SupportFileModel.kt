package unnamed

/**
 * A file attached to a support message, as the server lists it.
 */
data class SupportFileModel(
    val url: String? = null,
    val name: String? = null,
)
