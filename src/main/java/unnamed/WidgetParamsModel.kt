package unnamed

import kotlinx.serialization.Serializable

/**
 * The on-ramp widget to show, as the server gives it: its id (the order whose payment the widget
 * screen monitors) and its page's link.
 */
@Serializable
data class WidgetParamsModel(
    val id: String? = null,
    val url: String? = null,
)
