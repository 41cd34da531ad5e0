package unnamed

/** A code error about one confirmation channel, as the screens show it. */
data class CodeContact(
    val type: RequestKey? = null,
    val confirmed: Boolean? = null,
    val resendable: Boolean? = null,
    val code: String? = null,
    val address: String? = null,
    val verified: Boolean? = null,
    val primary: Boolean? = null,
    val visible: Boolean? = null,
)
