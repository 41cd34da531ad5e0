package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The cancel of a pending withdrawal on the transaction details: the transaction the details show,
 * the seconds left to cancel it (counted down to its maxTimeFromCancel) and the cancel through the
 * payout cancel endpoint. A success is sent as an effect, so the details load the transaction
 * again; a failure shows the server's message.
 */
class TransactionDetailsViewModel(
    private val transactionRepository: TransactionRepository,
) : BaseEffectViewModel<TransactionDetailsState, Any?, Unit>() {
    internal val _stateFlow = MutableStateFlow(TransactionDetailsState())
    val state: StateFlow<TransactionDetailsState> = _stateFlow.asStateFlow()

    /** Counts down to the time the server allows the cancel until. */
    internal val timer = CountdownTimer(viewModelScope)

    /** The seconds left to cancel. */
    val timerTicks: StateFlow<Long> = timer.balanceFlow

    init {
        // Each cancel time the state takes restarts the countdown.
        ZonedDateTimeFlow(_stateFlow).onEach { timerTickSuspendLambda(it) }.launchIn(scope)
    }

    /** The transaction the details loaded; its cancel time, if any, starts the countdown. */
    fun handleEvent(transaction: TransactionModel?) {
        _stateFlow.value = _stateFlow.value.copy(transaction = transaction, timerDateTime = transaction?.maxTimeFromCancel)
    }

    fun cancelTransaction() {
        transactionRepository.execute(state.value.transaction?.uuid.orEmpty(), viewModelScope)
            .onEach { if (it is Resource.ResourceState.ResourceSuccess) sendEffect(Unit) }
            .onEach { CancelFailureCollector(this)(it) }
            .collectFlow()
    }
}
