/*
 * Holds the password field and a progress flag; toString labels both as State.
 */
package unnamed

data class PasswordState(
    val password: ModifierColors<String> = ModifierColors.empty(),
    val showProgress: Boolean = false,
) {
    override fun toString(): String = "State(password=$password, showProgress=$showProgress)"
}
