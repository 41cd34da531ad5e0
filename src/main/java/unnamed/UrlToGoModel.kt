/*
 * Pairs a route type with a route string; either may be null.
 */
package unnamed

data class UrlToGoModel(
    val type: RouteType?,
    val route: String?,
)
