package unnamed

/**
 * One delivery channel (transport) of a notification setting: whether it is on, whether the server
 * lets the user change it, its type (e-mail, push, telegram...), whether a change of it is being
 * sent, and the link of the bot that delivers it.
 */
data class FieldRecord(
    val isEnabled: Boolean,
    val isDisabled: Boolean?,
    val type: String?,
    val isInProgress: Boolean = false,
    val link: String?,
)
