package unnamed

/** One label/value row of a [SectionModel], with an optional description. */
data class RowModel(
    val name: String?,
    val value: String?,
    val description: String?,
)
