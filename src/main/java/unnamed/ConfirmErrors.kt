package unnamed

/** A refused sign-in's field errors: the messages for the login and for the password. */
data class ConfirmErrors(
    val loginErrors: List<String>? = null,
    val passwordErrors: List<String>? = null,
)
