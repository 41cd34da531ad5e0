package unnamed

/** The wallet and network whose on-ramp is asked for. */
data class RampRequest(
    val walletUuid: String,
    val network: String,
)
