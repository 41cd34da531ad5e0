/*
 * Holds the form for creating a merchant project. The setters copy name, URL and integration type
 * into mutableState. onSubmit sends them with the state's uuid to the create use case and clears
 * isLoading on either result. Success emits ProjectCreated on events; failure shows the server's
 * error text as a message.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ProjectCreationViewModel(
    private val repository: CreateNewMerchantProjectUseCase
) : BaseEffectViewModel<ProjectCreationState, Any, ProjectCreationEvent>() {

    /**
     * Each instance takes the next value of the shared IdGenerator counter, so two view models
     * created one after the other get consecutive ids.
     */
    val sessionId: Long = IdGenerator.counter.getAndIncrement()

    /**
     * Starts from a default ProjectCreationState; the screen sets the uuid through it and reads sharedState.
     */
    val mutableState: MutableStateFlow<ProjectCreationState> = MutableStateFlow(ProjectCreationState())
    val sharedState = mutableState.asStateFlow()

    val events: Flow<ProjectCreationEvent> get() = effectFlow

    fun onUpdateProjectName(name: String) {
        mutableState.update { it.copy(projectName = name) }
    }

    fun onUpdateProjectUrl(url: String) {
        mutableState.update { it.copy(projectUrl = url) }
    }

    fun onSelectIntegrationType(type: IntegrationType) {
        mutableState.update { it.copy(integrationType = type) }
    }

    /** Sends the project to the server; once created, the screen is told to leave. */
    fun onSubmit() {
        val current = mutableState.value
        // Without a uuid, submit does nothing and loading is never shown.
        val uuid = current.uuid ?: return
        mutableState.update { it.copy(isLoading = true) }
        // The request is built from the snapshot read before loading was set, so edits made while
        // the request runs are not sent.
        val request = MerchantProjectCreateRequest(current.projectName, current.integrationType.type, current.projectUrl, uuid)
        repository.execute(request, scope).onEach { result ->
            result.fold(
                ifSuccess = {
                    mutableState.update { it.copy(isLoading = false) }
                    sendEffect(ProjectCreationEvent.ProjectCreated)
                },
                ifFailure = { failure ->
                    mutableState.update { it.copy(isLoading = false) }
                    showMessage(failure.error?.let { UiText.Str(it) })
                }
            )
        }.collectFlow()
    }
}
