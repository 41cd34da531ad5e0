package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn

/**
 * The coin listing form: holds what was typed in [mutableState]; RequestCoinScreen sends it through
 * [repository] and collects the result here, where a refusal marks the fields the server named.
 */
class RequestCoinViewModel(
    val repository: CoinFormUseCase,
) : BaseEffectViewModel<TransactionState, Any, DialogAction>() {

    val mutableState = MutableStateFlow(TransactionState())

    val state: StateFlow<TransactionState> get() = mutableState

    val events: Flow<DialogAction> get() = effectFlow

    /** The scope a send runs in: the view model's own. */
    val requestConfig: CoroutineScope get() = scope

    /** The send in flight, if any. */
    var requestJob: Job? = null

    private val stateUpdater = AddCoinStateUpdater(this)

    /** Runs [flow] in the view model's scope in place of [previous], which a new send cancels. */
    fun collectFlow(flow: Flow<*>, previous: Job?) {
        previous?.cancel()
        requestJob = flow.launchIn(scope)
    }

    suspend fun handleSendResult(result: Resource.ResourceState<*, *>) {
        stateUpdater.update(result)
    }
}
