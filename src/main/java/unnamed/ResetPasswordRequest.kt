package unnamed

/** The login (e-mail or phone) whose password is to be recovered. */
data class ResetPasswordRequest(val login: String)
