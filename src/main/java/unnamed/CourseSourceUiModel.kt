/*
 * A list item with an optional currency code, icon URL and name.
 */
package unnamed

data class CourseSourceUiModel(
    override val composeKey: String = generateComposeKey(),
    val currencyCode: String? = null,
    val iconUrl: String? = null,
    val name: String? = null
) : ListItem
