/*
 * Sends every confirmed code as one batch check through the account use case on the view model's
 * scope, then reports the outcome to the dialog result. On success it also launches a logout, and
 * invoke returns before the check finishes.
 */
package unnamed

import kotlinx.coroutines.launch

class EmailCodeConfigLambda(
    private val accountViewModel: AccountViewModel
) {
	suspend operator fun invoke(result: DialogAction.Confirmation.Result) {
		val batchCheckCode = result.confirmList.map {
			BatchItem(it.type, it.code, it.payload)
		}
		accountViewModel.scope.launch {
			when (
				val response = accountViewModel.getAccountUseCase.execute(
					CheckCodeTypes(batchCheckCode)
				)
			) {
				is Resource.ResourceState.ResourceSuccess -> {
					result.onSuccess()
					accountViewModel.scope.launch { accountViewModel.logout() }
				}

				is Resource.ResourceState.Failure -> {
					// Failures already marked handled are not reported a second time.
					if (!response.isHandled) result.onFailure(response.error)
				}

				else -> {}
			}
		}
	}
}
