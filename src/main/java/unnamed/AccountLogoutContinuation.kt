/*
 * Suspend callable that logs the account view model's session manager out, passing true.
 */
package unnamed

internal class AccountLogoutContinuation(
    private val viewModel: AccountViewModel
) {
    
    suspend operator fun invoke() {
        viewModel.sessionManager.logout(true)
    }
}
