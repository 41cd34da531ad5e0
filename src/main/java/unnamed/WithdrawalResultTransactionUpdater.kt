package unnamed

import kotlinx.coroutines.flow.update

// Copies a loaded transaction into the withdrawal result UI state, then launches the follow-up job
internal class WithdrawalResultTransactionUpdater(
    private val viewModel: WithdrawalResultViewModel,
    private val transactionId: String,
    private val summaryDescription: String,
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    /**
     * Only Success changes anything here; Loading and Failure leave the UI state as it is and
     * start no timer job.
     */
    override suspend fun invoke(response: Resource.ResourceState<*, *>) {
        when (response) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {
                // Null data or an unrecognized transaction type falls through to the else branch,
                // leaving the state unchanged while the timer job still launches.
                val transaction = response.data as TransactionModel?
                val uiState = viewModel.mutableState
                when (transaction) {
                    is TransactionModelV3 -> {
                        uiState.update {
                            val details = transaction.v3data
                            val network = details?.network
                            val amount = transaction.v3amount
                            val status = transaction.v3metadata
                            // Completion is taken from the status (this version's v3 data has no
                            // completedAt), and isLoading is cleared because the V3 data is final.
                            it.copy(
                                amount = amount?.value,
                                walletCurrency = amount?.currency?.code,
                                networkName = network?.code?.let(StringUtils::capitalize),
                                networkTokenStandard = network?.tokenStandard,
                                status = status?.state?.value,
                                recipientAddress = details?.to,
                                isCompleted = status?.state == TransactionStatus.Success,
                                comment = summaryDescription,
                                walletType = AccountType.fromValue(transactionId),
                                statusDescription = status?.message?.text,
                                isLoading = false,
                            )
                        }
                    }
                    // The older list's WithdrawalTransaction branch has no type in this version: its
                    // transactions are all v3 ones.
                    else -> Unit
                }
                // Runs after every Success response, whichever branch matched, passing the
                // existing timerJob with the SKIP policy.
                viewModel.launchTimer(viewModel.timerJob, LaunchPolicy.SKIP) {
                    viewModel.startStopTimer()
                }
            }
            is Resource.ResourceState.Failure -> {}
        }
    }
}
