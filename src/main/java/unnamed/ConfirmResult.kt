package unnamed

/**
 * Defaults: no coin type, an empty name, resendable, and no payload.
 */
data class ConfirmResult(
    val type: CoinType? = null,
    val name: String = "",
    val resendable: Boolean = true,
    val payload: String? = null
)
