/*
 * Immutable UI state for bound authentications; it starts with loading and refresh both on.
 */
package unnamed

data class AuthState(
    val bindedAuth: List<AuthBinding> = emptyList(),
    val isLoading: Boolean = true,
    val isRefresh: Boolean = true
)
