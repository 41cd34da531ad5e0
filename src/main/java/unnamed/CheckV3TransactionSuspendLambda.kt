/*
 * Reacts to each state emitted while checking a transaction, but only a success does anything, and
 * only while the state's checking flag is set. A TransactionModelV3 result sends an effect that
 * opens the details screen for the given id. A TransactionWithoutDetails result instead stores a
 * wallet transaction model in state and turns on its display flag.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.update

internal suspend fun PersonalViewModel.checkV3TransactionSuspendLambda(
    transactionId: String,
    result: Resource.ResourceState<*, *>,
) {
    when (result) {
        is Resource.ResourceState.Loading -> Unit
        is Resource.ResourceState.ResourceSuccess -> {
            val transactionModel = result.data
            if (mutableState.value.checking) {
                when (transactionModel) {
                    is TransactionModelV3 -> {
                        sendEffect(
                            TransactionDetailsHolder(
                                Screen.TransactionDetails(
                                    transactionId = transactionId
                                )
                            )
                        )
                    }

                    is TransactionWithoutDetails -> {
                        mutableState.update {
                            it.copy(
                                showTiMoneyTransaction = true,
                                tiMoneyTransaction = WalletTransactionUiModel.from(transactionModel)
                            )
                        }
                    }
                }
            }
            // Any success clears checking, so a later success emission does nothing beyond this
            // reset.
            mutableState.update {
                it.copy(
                    checking = false
                )
            }
        }

        is Resource.ResourceState.Failure -> Unit
    }
}
