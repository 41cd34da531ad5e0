/*
 * Holds an entry's name and url, identified by the key from KeyedItem.
 */
package unnamed

data class VASPItemUiModel(
    val name: String?,
    val url: String?,
    override val key: String
) : KeyedItem
