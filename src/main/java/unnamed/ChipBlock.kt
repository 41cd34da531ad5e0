/*
 * Groups chips under a keyed title, with one exclusive flag per block.
 */
package unnamed

internal data class ChipBlock(
    val key: String,
    val title: String,
    val exclusive: Boolean,
    val chips: List<ChipItem>
)
