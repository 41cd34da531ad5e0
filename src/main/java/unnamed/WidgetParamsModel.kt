package unnamed

/** The on-ramp widget to show: its id (for the payment's monitoring, when the server gives one) and its page's link. */
data class WidgetParamsModel(
    val id: String? = null,
    val url: String? = null,
)
