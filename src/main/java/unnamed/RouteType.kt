package unnamed

/**
 * Where an award task's link leads (`url_to_go.type`), as the server names it.
 */
@JvmInline
value class RouteType(val value: String)
