/*
 * Keeps the time-zone screen state in a StateFlow fed by two sources started from init: the user's
 * own zone from the user-record use case, and the list of zones from the presenter. setTimeZone
 * marks loading and sends a new zone to the repository. observeTimeZone forces a refresh whose
 * result reaches state through the already running user-record observer.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class TimeZoneViewModel(
    presenter: TimeZonesSource,
    private val timeZoneRepository: TimeZoneRepository,
    private val updateUseCase: WithdrawalInteractor,
) : BaseEffectViewModel<State, Any?, TimeZoneEffect>() {
    /**
     * Each id takes the next value from the shared counter and serves as the key for one
     * collectFlowWithDelay call: stateId for the user-record flow, and viewModelId for
     * setTimeZone.
     */
    val stateId: Long = IdGenerator.counter.getAndIncrement()
    val viewModelId: Long = IdGenerator.counter.getAndIncrement()
    val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        updateUserTimeZone()
        val timeZonesFlow = presenter
            .observe(Unit, viewModelScope)
        // applyFetchResult updates against the latest state, so the two flows do not overwrite
        // each other's fields.
        timeZonesFlow.onEach { result -> applyFetchResult(result) }.collectFlow()
    }

    fun updateUserTimeZone() {
        val updateTimeZoneFlow = updateUseCase
            .observe(
                Unit,
                FetchMode.CacheOrRefresh,
                null,
            )

        updateTimeZoneFlow.onEach { result ->
                if (result is Resource.ResourceState.ResourceSuccess) {
                    // A success with a null timezone leaves the state as it is; other results are
                    // ignored here.
                    result.data.timezone?.let { userTimeZone ->
                        mutableState.update { state ->
                            state.copy(userTimeZone = userTimeZone)
                        }
                    }
                }
            }.collectFlowWithDelay(stateId)
    }

    /**
     * Sends [timeZone] to the server; SetTimeZoneContinuation2 takes the answer.
     */
    fun setTimeZone(timeZone: String) {
        mutableState.update { it.copy(isTimeZoneLoading = true) }
        timeZoneRepository.execute(timeZone, viewModelScope)
            .onEach { result ->
                SetTimeZoneContinuation2(this, timeZone).invokeSuspend(result)
                // Every result goes to the continuation first. Only an unhandled failure clears
                // the loading flag here, and a null error passes null to showMessage.
                if (result is Resource.ResourceState.Failure && !result.isHandled) {
                    mutableState.update { it.copy(isTimeZoneLoading = false) }
                    showMessage(result.error?.let { UiText.Str(it) })
                }
            }.collectFlowWithDelay(viewModelId)
    }

    /**
     * Reads the user's record anew; the observer started in updateUserTimeZone takes its zone.
     */
    fun observeTimeZone() {
        launchBlock { updateUseCase.observe(Unit, FetchMode.OnlyRefresh, null).first() }
    }
}
