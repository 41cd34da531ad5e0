package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionViewModel(
    private val repository: CreateNewMerchantProjectUseCase
) : BaseEffectViewModel<ProjectState2, Any, ProjectEvent2>() {

    /**
     * Each construction takes the next value from the shared counter.
     */
    val sessionId: Long = IdGenerator.counter.getAndIncrement()

    /**
     * Starts from a default ProjectState2; outside callers only get the read-only sharedState.
     */
    private val stateFlow: MutableStateFlow<ProjectState2> = MutableStateFlow(ProjectState2())
    val sharedState = stateFlow.asStateFlow()
}
