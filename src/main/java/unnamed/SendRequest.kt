package unnamed

/** A new e-mail or phone ([value]) to change to; [method] is the contact's type, "EMAIL" or "PHONE". */
data class SendRequest(
    val value: String,
    val method: String,
)
