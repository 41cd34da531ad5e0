package unnamed

/**
 * A code check's error for one channel, as the screens read it: the channel [type] and what the
 * server said about it (see RequestMappers).
 */
data class FieldErrorModel(
    val type: RequestKey? = null,
    val confirmed: Boolean? = null,
    val resendable: Boolean? = null,
    val code: String? = null,
    val address: String? = null,
    val verified: Boolean? = null,
    val primary: Boolean? = null,
    val visible: Boolean? = null,
)
