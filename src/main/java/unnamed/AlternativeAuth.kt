package unnamed

/**
 * A way to sign in other than login and password, offered under the sign-in form. Default is the
 * account the device's sign-in provider holds (Google); [bind] is true when that account is being
 * bound to a signed-in user rather than used to sign in.
 */
sealed interface AlternativeAuth {
    /** The provider's name as the server's external-auth endpoints take it. */
    val provider: String

    data class Default(val bind: Boolean) : AlternativeAuth {
        override val provider: String get() = "google"
    }
}
