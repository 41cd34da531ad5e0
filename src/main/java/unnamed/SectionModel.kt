package unnamed

/**
 * A titled group of label/value rows: a whitelisted withdrawal address (its address as the title,
 * its details as the rows, [id] the server's uuid) or the details shown for one.
 */
data class SectionModel @JvmOverloads constructor(
    val title: String,
    val rows: List<RowModel>,
    val id: String? = null,
)
