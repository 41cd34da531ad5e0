package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class TimeZoneViewModel(
    presenter: TimeZonesSource,
    private val timeZoneRepository: TimeZoneRepository,
    private val updateUseCase: WithdrawalInteractor,
) : BaseEffectViewModel<TimeZoneSettingsState, Any?, TimeZoneEffect>() {
    /**
     * Each id takes its own value from the shared counter, so the two differ.
     */
    override val stateId: Long = viewModelIdCounter.getAndIncrement()
    override val viewModelId: Long = viewModelIdCounter.getAndIncrement()
    private val mutableState = MutableStateFlow(TimeZoneSettingsState())
    override val state: StateFlow<TimeZoneSettingsState> = mutableState.asStateFlow()

    init {
        // The user's zone is requested before the time zone list is observed.
        updateUserTimeZone()
        val timeZonesFlow = presenter
            .observe(Unit, viewModelScope)
        launchFlow(
            timeZonesFlow.onEach { result ->
                if (result is Resource.ResourceState.ResourceSuccess) {
                    // update applies the copy against the latest state, so the two flows do not
                    // overwrite each other's fields.
                    mutableState.update { state ->
                        state.copy(
                            timeZones = result.data.timeZones,
                            userTimeZone = result.data.userTimeZone
                        )
                    }
                }
            }
        )
    }

    fun updateUserTimeZone() {
        val updateTimeZoneFlow = updateUseCase
            .observe(
                Unit,
                FetchMode.CacheOrRefresh,
                null,
            )

        // Each call launches under the same key, stateId.
        launchKeyedFlow(
            updateTimeZoneFlow.onEach { result ->
                if (result is Resource.ResourceState.ResourceSuccess) {
                    // A null timezone leaves the current userTimeZone unchanged.
                    result.data.timezone?.let { userTimeZone ->
                        mutableState.update { state ->
                            state.copy(userTimeZone = userTimeZone)
                        }
                    }
                }
            },
            stateId,
        )
    }
}
