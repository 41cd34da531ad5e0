package unnamed

/** The wallet and network an on-ramp buys into, and the ramp's name. */
data class WidgetParamsRequest(
    val walletUuid: String,
    val networkCode: String,
    val rampName: String,
)
