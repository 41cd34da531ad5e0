/*
 * Deletes a payout task through the use case and turns its progress into screen state and a
 * one-shot effect. Every Loading, Success or Failure status first sets isLoading, true only for
 * Loading. After that, Success sends Deleted and Failure sets isError and shows the error message.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ServiceListViewModel constructor(
    val repository: CategoryRepository,
    val dataSource: DeletePayoutTaskUseCase
) : BaseEffectViewModel<PayoutDetailsState, Any, ServiceListEffect>() {

    /**
     * Each instance takes the counter's current value and advances it, so instances get successive
     * numbers.
     */
    val id = ViewModelIds.counter.getAndIncrement()
    val mutableUiState = MutableStateFlow(PayoutDetailsState())
    val uiStateFlow = mutableUiState.asStateFlow()

    /** One event once the task is deleted on the server. */
    val events: Flow<ServiceListEffect> = effectFlow

    /** Deletes the task shown; once the server has removed it the screen is told to close. */
    fun deletePayoutTask() {
        launchBlock {
            // The uuid is read once when the block starts, so later state changes don't alter
            // which task is deleted.
            dataSource.execute(DeletePayoutTaskUseCaseData(mutableUiState.value.uuid), scope)
                .onEach { status -> mutableUiState.update { it.copy(isLoading = status is Resource.ResourceState.Loading) } }
                .collect { status ->
                    when (status) {
                        is Resource.ResourceState.Loading -> Unit
                        is Resource.ResourceState.ResourceSuccess -> sendEffect(ServiceListEffect.Deleted)
                        is Resource.ResourceState.Failure -> {
                            mutableUiState.update { it.copy(isError = true) }
                            showMessage(status.error?.toUiText())
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Returns null for a null text so callers can drop missing rows; otherwise it builds the
         * item with its third flag set to false.
         */
        fun detailItem(ordinal: Int, text: UiText?) = text?.let { PayoutDetailItem(ordinal, it, false) }
    }
}
