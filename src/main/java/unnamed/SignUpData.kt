package unnamed

/** What the sign-up form sends: the kind of login ("email" / "phone"), the login, the password and a referral code. */
data class SignUpData(
    val type: String,
    val login: String,
    val password: String,
    val referralCode: String?,
)
