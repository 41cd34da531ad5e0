package unnamed

/** The new password and the payload of the passed recovery code check it is set with. */
data class ChangePasswordData(val password: String, val payload: String)
