package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import unnamed.Resource.ResourceState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the active-sessions list. Loading starts at construction, and refresh and termination
 * arrive through onIntent.
 */
internal class ActiveSessionsViewModel(
    val sessionsSource: GetActiveSessionsUseCase,
    val sessionsRepository: TerminateSessionsUseCase
) : BaseEffectViewModel<SessionsState, AccountSecurityEvent, Any>() {

    val stateFlow: MutableStateFlow<SessionsState> = MutableStateFlow(SessionsState())
    val state: StateFlow<SessionsState> = stateFlow.asStateFlow()

    // Unique per instance, taken from a shared counter
    val requestId: Long = IdGenerator.counter.getAndIncrement()

    /**
     * The list loads on construction, so no intent is needed before the first data arrives.
     */
    init {
        loadActiveSessions()
    }

    fun onIntent(event: AccountSecurityEvent) {
        when (event) {
            is AccountSecurityEvent.RefreshPulled -> {
                // mark as refreshing, then reload
                while (true) {
                    val current = stateFlow.value
                    val sessions = current.sessions
                    // This is a compare-and-set retry. If another writer changed the state after
                    // it was read, compareAndSet fails and the loop reads again. It keeps the
                    // current sessions and sets only the refreshing flag.
                    if (stateFlow.compareAndSet(current, SessionsState(sessions, true))) {
                        break
                    }
                }
                // Both result handlers write a state with false, and that is what clears the
                // refreshing flag set above.
                loadActiveSessions()
            }

            is AccountSecurityEvent.TerminateAllSessionsClicked -> {
                // An empty uuid is passed here, while the single-session branch below passes
                // event.uuid.
                val terminated = sessionsRepository.execute(TerminateSessionsParams(true, ""), viewModelScope)
                val withFailure = terminated.onEach { resource ->
                    // An unhandled failure shows its message.
                    if (resource is ResourceState.Failure && !resource.isHandled) {
                        showMessage(UiText.Str(resource.error.orEmpty()))
                    }
                }
                // The failure handler wraps the source first and the success handler wraps that,
                // so every emission passes both in that order.
                withFailure.onEach { resource ->
                    // Loading and Failure are skipped. Success reloads the session list, then
                    // shows the confirmation message.
                    if (resource is ResourceState.ResourceSuccess) {
                        loadActiveSessions()
                        showMessage(
                            StringValues.resourceValue(com.belvirel.bundle.R.string.ui_snackbar_all_sessions_terminated),
                            AlertVariant.SUCCESS
                        )
                    }
                }.collectFlowWithDelay(requestId)
            }

            is AccountSecurityEvent.SessionTerminateClicked -> {
                val terminated = sessionsRepository.execute(TerminateSessionsParams(false, event.uuid), viewModelScope)
                val withFailure = terminated.onEach { resource ->
                    // An unhandled failure shows its message.
                    if (resource is ResourceState.Failure && !resource.isHandled) {
                        showMessage(UiText.Str(resource.error.orEmpty()))
                    }
                }
                withFailure.onEach(TerminateSessionCollector(this)::collect).collectFlowWithDelay(requestId)
            }
        }
    }

    // The last loaded sessions; onSearchChanged shows those whose meta info contains the query.
    var allSessions: List<ActiveSessionUiModel> = emptyList()

    fun onSearchChanged(query: String) {
        stateFlow.value = stateFlow.value.copy(sessions = allSessions.filter { it.metaInfo.orEmpty().contains(query, ignoreCase = true) })
    }

    fun loadActiveSessions() {
        val sessions = sessionsSource.execute(Unit, viewModelScope)
        // Clears the sessions and shows the message of a failure that was not handled yet.
        // Loading and Success are left to the next handler, so nothing happens here for them.
        val withFailure = sessions.onEach { resource ->
            if (resource is ResourceState.Failure && !resource.isHandled) {
                val message = resource.error
                while (true) {
                    val current = stateFlow.value
                    // On an unconsumed failure the list is emptied and refreshing is cleared
                    // before the message is shown.
                    if (stateFlow.compareAndSet(current, SessionsState(emptyList(), false))) {
                        break
                    }
                }
                // A null message shows as empty text.
                showMessage(UiText.Str(message.orEmpty()))
            }
        }
        // This is the same handler chain as termination, but it is collected without the delay and
        // without requestId. This one maps the loaded sessions to their UI models.
        withFailure.onEach { resource ->
            if (resource is ResourceState.ResourceSuccess) {
                @Suppress("UNCHECKED_CAST")
                val activeSessions = resource.data
                while (true) {
                    val current = stateFlow.value
                    // The mapping sits inside the retry loop, so it is redone on each failed
                    // compare-and-set.
                    val sessions = activeSessions.map { session: ActiveSession ->
                        val deviceName = session.deviceName
                        val countryLabel = session.ipCountryCode
                        val cityLabel = session.location
                        // For example, device "Phone", country "DE" and city "X" give "Phone -
                        // DE, X". With all three null the result is "".
                        val metaInfo: String =
                            (if (deviceName != null) deviceName + " - " else "") + listOfNotNull(
                                countryLabel,
                                cityLabel
                            ).joinToString(", ")
                        ActiveSessionUiModel(
                            deviceType = session.deviceType,
                            metaInfo = metaInfo,
                            uuid = session.uuid,
                            isCurrentSession = (session.current ?: false)
                        )
                    }
                    allSessions = sessions
                    if (stateFlow.compareAndSet(current, SessionsState(sessions, false))) {
                        break
                    }
                }
            }
        }.collectFlow()
    }
}
