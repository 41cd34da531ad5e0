package unnamed

/**
 * The e-mail/phone screen's state: the action (add or change, e-mail or phone), the typed contact
 * (login), the password asked for when adding, the contact type and whether the password shows.
 * A fresh state starts with isLoading true.
 */
data class LoginState(
    val viewState: PinAction? = null,
    val login: FontSpec<String> = FontSpec(""),
    val password: FontSpec<String> = FontSpec(""),
    val countryCode: String = "",
    val isLoading: Boolean = true,
    val passwordStrength: Int = 0,
    val type: AuthType? = null,
    val showPassword: Boolean = false,
) {
    /**
     * Printed as State, not LoginState, listing every field in order.
     */
    override fun toString(): String =
        "State(viewState=$viewState, login=$login, password=$password, countryCode=$countryCode, " +
            "isLoading=$isLoading, passwordStrength=$passwordStrength, type=$type, showPassword=$showPassword)"
}
