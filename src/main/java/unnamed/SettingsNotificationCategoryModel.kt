/*
 * A notification category with its title and translation, plus its settings; every field may be
 * null.
 */
package unnamed

data class SettingsNotificationCategoryModel(
    val category: String? = null,
    val title: String? = null,
    val translation: String? = null,
    val settings: List<SettingsNotificationItemModel>? = null
)
