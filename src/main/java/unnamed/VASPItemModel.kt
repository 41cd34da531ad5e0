package unnamed

/**
 * All fields nullable; callers must handle a missing id, name or url.
 */
internal data class VASPItemModel(
    val id: String?,
    val name: String?,
    val url: String?
)
