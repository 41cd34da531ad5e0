package unnamed

/**
 * A fresh state starts with isLoading true.
 */
data class LoginState(
    val viewState: PinAction? = null,
    val login: FontSpec<String> = FontResolver.initial(),
    val password: FontSpec<String> = FontResolver.initial(),
    val countryCode: String = "",
    val isLoading: Boolean = true,
    val passwordStrength: Int = 0,
    val type: PasswordType? = null,
    val showPassword: Boolean = false,
) {
    /**
     * Printed as State, not LoginState, listing every field in order.
     */
    override fun toString(): String =
        "State(viewState=$viewState, login=$login, password=$password, countryCode=$countryCode, " +
            "isLoading=$isLoading, passwordStrength=$passwordStrength, type=$type, showPassword=$showPassword)"
}
