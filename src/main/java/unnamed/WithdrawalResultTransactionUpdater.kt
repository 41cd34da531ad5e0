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
                val transaction = response.data as Transaction?
                val uiState = viewModel._uiState
                when (transaction) {
                    is TransactionModelV3 -> {
                        uiState.update {
                            val details = transaction.details
                            val network = details?.network
                            val amount = transaction.amount
                            val status = transaction.status
                            // Completion is taken from whether completedAt is present, not from
                            // the status, and isLoading is cleared because the V3 data is final.
                            it.copy(
                                amount = amount?.value,
                                walletCurrency = amount?.currency?.code,
                                networkName = network?.name?.let(TextUtils::capitalizeText),
                                networkTokenStandard = network?.tokenStandard,
                                status = status?.type?.name,
                                recipientAddress = details?.address,
                                isCompleted = details?.completedAt != null,
                                comment = summaryDescription,
                                completedAt = details?.completedAt,
                                walletType = AccountType.fromId(transactionId),
                                statusDescription = status?.description,
                                isLoading = false,
                            )
                        }
                    }
                    is WithdrawalTransaction -> {
                        // This branch fixes the currency to 8 decimals and the status to
                        // "PROCESS", and keeps isLoading true, unlike the V3 branch.
                        uiState.update {
                            val completedAt = transaction.completedAt
                            it.copy(
                                amount = transaction.amount,
                                walletCurrency = transaction.currencySymbol,
                                walletCurrencyDecimal = 8,
                                networkName = transaction.blockchainName,
                                status = "PROCESS",
                                recipientAddress = transaction.transactionToAddress,
                                transactionHash = transaction.transactionHash.orEmpty(),
                                isCompleted = completedAt != null,
                                comment = transaction.comment.orEmpty(),
                                completedAt = completedAt,
                                walletType = AccountType.fromId(transactionId),
                                isLoading = true,
                            )
                        }
                    }
                    else -> Unit
                }
                // Runs after every Success response, whichever branch matched, passing the
                // existing timerJob with the SKIP policy.
                viewModel.launchJob(viewModel.timerJob, LaunchPolicy.SKIP) {
                    viewModel.startStopTimer()
                }
            }
            is Resource.ResourceState.Failure -> {}
        }
    }
}
