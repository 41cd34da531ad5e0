package unnamed

import unnamed.Resource.ResourceState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the active-sessions list. Loading starts at construction, and refresh and termination
 * arrive through onIntent.
 */
class ActiveSessionsViewModel(
    val sessionsSource: GetActiveSessionsUseCase,
    val sessionsRepository: TerminateSessionsUseCase
) : BaseEffectViewModel<SessionsState, AccountSecurityEvent, Any>() {

    val stateFlow: MutableStateFlow<SessionsState> = MutableStateFlow(SessionsState())
    val state: StateFlow<SessionsState> = stateFlow.asStateFlow()

    // Unique per instance, taken from a shared counter
    val requestId: Long = RequestIds.counter.getAndIncrement()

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
                    val sessions = (current as SessionsState).sessions
                    // This is a compare-and-set retry. If another writer changed the state after
                    // it was read, b fails and the loop reads again. It keeps the current sessions
                    // and sets only the refreshing flag.
                    if (stateFlow.b(current, SessionsState(sessions, true))) {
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
                val terminated = sessionsRepository.invoke(TerminateSessionsParams(true, ""), pK2.f(this))
                val withFailure = xJ0(terminated, TerminateAllFailureHandler(null, this), 0)
                // The failure handler wraps the source first and the success handler wraps that,
                // so every emission passes both in that order.
                collectFlowWithDelay(xJ0(withFailure, TerminateAllSuccessHandler(null, this), 0), requestId)
            }

            is AccountSecurityEvent.SessionTerminateClicked -> {
                val terminated = sessionsRepository.invoke(TerminateSessionsParams(false, event.uuid), pK2.f(this))
                val withFailure = xJ0(terminated, SessionTerminateFailureHandler(null, this), 0)
                collectFlowWithDelay(xJ0(withFailure, SessionTerminateSuccessHandler(null, this), 0), requestId)
            }
        }
    }

    fun loadActiveSessions() {
        val sessions = sessionsSource.invoke(D83.a, pK2.f(this))
        val withFailure = xJ0(sessions, SessionsFailureHandler(null, this), 0)
        // This is the same handler chain as termination, but it is collected without the delay and
        // without requestId.
        xJ0(withFailure, SessionsSuccessHandler(null, this), 0).collectFlow()
    }

    /** Clears the sessions and shows the message of a failure that was not handled yet. */
    class SessionsFailureHandler(
        completion: l50<*>?,
        val viewModel: ActiveSessionsViewModel
    ) : jO2(2, completion), Function2<Any?, Any?, Any?> {
        var value: Any? = null

        override fun create(value: Any?, completion: l50<*>): l50<D83> {
            val handler = SessionsFailureHandler(completion, viewModel)
            handler.value = value
            @Suppress("UNCHECKED_CAST")
            return handler as l50<D83>
        }

        override fun invoke(value: Any?, completion: Any?): Any? {
            return (create(value, completion as l50<*>) as SessionsFailureHandler).invokeSuspend(D83.a)
        }

        override fun invokeSuspend(result: Any?): Any? {
            Wi2.b(result)
            val resource = value as ResourceState<*, *>
            // Loading and Success are left to SessionsSuccessHandler, so nothing happens here for
            // them.
            when (resource) {
                is ResourceState.Loading, is ResourceState.ResourceSuccess -> {}
                is ResourceState.Failure -> {
                    // handle a side-effect for Failure (consume & show)
                    if (!resource.isHandled) {
                        val message = resource.error as String?
                        val stateFlow = viewModel.stateFlow
                        while (true) {
                            val current = stateFlow.value
                            // On an unconsumed failure the list is emptied and refreshing is
                            // cleared before the message is shown.
                            if (stateFlow.b(current, SessionsState(emptyList(), false))) {
                                break
                            }
                        }
                        // A null message is passed to TextOrEmpty as it is.
                        viewModel.showMessage(TextOrEmpty(message))
                    }
                }
            }
            return D83.a
        }
    }

    /** Maps the loaded sessions to their UI models. */
    class SessionsSuccessHandler(
        completion: l50<*>?,
        val viewModel: ActiveSessionsViewModel
    ) : jO2(2, completion), Function2<Any?, Any?, Any?> {
        var value: Any? = null

        override fun create(value: Any?, completion: l50<*>): l50<D83> {
            val handler = SessionsSuccessHandler(completion, viewModel)
            handler.value = value
            @Suppress("UNCHECKED_CAST")
            return handler as l50<D83>
        }

        override fun invoke(value: Any?, completion: Any?): Any? {
            return (create(value, completion as l50<*>) as SessionsSuccessHandler).invokeSuspend(D83.a)
        }

        override fun invokeSuspend(result: Any?): Any? {
            Wi2.b(result)
            val resource = value as ResourceState<*, *>
            when (resource) {
                is ResourceState.Loading, is ResourceState.Failure -> {}
                is ResourceState.ResourceSuccess -> {
                    @Suppress("UNCHECKED_CAST")
                    val activeSessions = resource.data as List<ActiveSession>
                    val stateFlow = viewModel.stateFlow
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
                        if (stateFlow.b(current, SessionsState(sessions, false))) {
                            break
                        }
                    }
                }
            }
            return D83.a
        }
    }
}
