package unnamed

/** What the sign-in form sends: the e-mail or phone number and the password. */
data class SignInRequest(val login: String, val password: String)
