/*
 * Password form state whose defaults give an empty, idle form with its button disabled.
 */
package unnamed

data class EmailPasswordState(
    val password: ModifierColors<String> = ModifierColors.empty(),
    val passwordStrength: Int = 0,
    val isLoading: Boolean = false,
    val buttonEnabled: Boolean = false
)
