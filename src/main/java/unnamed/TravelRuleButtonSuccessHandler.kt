/*
 * Turns a loaded travel rule status into one navigation effect and sends it through the view
 * model; loading and failure states do nothing.
 */
package unnamed

import com.belvirel.corenavigation.Screen

class TravelRuleButtonSuccessHandler(
    val viewModel: TransactionDetailsViewModel2,
    val transactionId: String,
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> onSuccess(state.data as TravelRuleStatusModel)
            is Resource.ResourceState.Failure -> Unit
        }
    }

    private fun onSuccess(data: TravelRuleStatusModel) {
        // Only AwaitingApplicantInfo without a verification URL goes to fallback verification.
        // With a URL, or for any other status, it navigates to the withdrawal result for this
        // session and transaction.
        val event = when (data.status) {
            ApplicationStatus.AwaitingApplicantInfo -> {
                if (data.verificationUrl != null) {
                    NavigateToWithdrawalResult(
                        Screen.WithdrawalResult(null, viewModel.sessionId, transactionId),
                    )
                } else {
                    NavigateToFallbackVerification(viewModel.sessionId, transactionId)
                }
            }

            else -> NavigateToWithdrawalResult(
                Screen.WithdrawalResult(null, viewModel.sessionId, transactionId),
            )
        }

        viewModel.sendEffect(event)
    }
}
