package unnamed

/**
 * Defaults describe an idle form: strength zero, not loading, button disabled.
 */
data class EmailPasswordState(
    val emailPassword: FontSpec<String> = FontResolver.create(),
    val emailPasswordStrength: Int = 0,
    val isLoading: Boolean = false,
    val buttonEnabled: Boolean = false
)
