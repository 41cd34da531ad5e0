package unnamed

/**
 * Defaults: no channel, an empty name, resendable, and no payload.
 */
data class ConfirmResult(
    val type: RequestKey? = null,
    val name: String = "",
    val resendable: Boolean = true,
    val payload: String? = null
)
