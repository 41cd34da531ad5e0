/*
 * Display data for one hub entry; every field is optional and defaults to null.
 */
package unnamed

data class HubInfoModel(
    val order: Int? = null,
    val iconUrl: String? = null,
    val actionUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val batch: BatchInfo? = null,
)
