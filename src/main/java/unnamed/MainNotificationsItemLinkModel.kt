/*
 * Holds text, route, id and type for a link; each defaults to null.
 */
package unnamed

data class MainNotificationsItemLinkModel(
    val text: String? =null,
    val route: String? =null,
    val id: String? = null,
    val type: String? = null
)
