package unnamed

/** A filter group a history screen offers: its key and title, and each option as (id, title). */
data class FilterOptions(
    val key: String,
    val title: String,
    val options: List<Pair<String, String>>,
)

/** The chips of [options], none selected; in an [exclusive] group at most one is selected. */
fun chipGroupOf(options: FilterOptions, exclusive: Boolean): FilterConfigBase.ChipGroup =
    FilterConfigBase.ChipGroup(
        key = options.key,
        title = options.title,
        exclusive = exclusive,
        chips = options.options.map { (id, title) -> FilterConfigBase.Chip(listOf(id), title, false) },
    )
