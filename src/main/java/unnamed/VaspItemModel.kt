/*
 * Holder for an item's id, name and url, each possibly null.
 */
package unnamed

data class VaspItemModel(
    val id: String?,
    val name: String?,
    val url: String?
)
