/*
 * List entry for a country or region, keyed by code, or by an empty string when code is null.
 */
package unnamed

data class CountryRegionUiModel(
    val code: String? = null,
    val name: String? = null,
    val iconUrl: String? = null,
    val isSelected: Boolean = false,
    override val composeKey: String = ComposeUtils.newKey(),
    override val key: String = code ?: "",
) : ListItem, KeyedItem
