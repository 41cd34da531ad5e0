/*
 * Holds the password-confirmation screen state and turns screen events into updates. Typing
 * replaces the stored password. The confirm click sends that password to the repository and
 * collects the resulting flow in a saveable job.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CodeConfirmViewModel(
    private val passwordRepository: PasswordRepository,
    val checkCodeTypesUseCase: CheckCodeTypesUseCase,
    val logoutHandler: SessionManager,
) : BaseEffectViewModel<PasswordState, PasswordEvent, PasswordEffect>() {

    val uiState = MutableStateFlow(PasswordState())
    val state = this.uiState.asStateFlow()

    /**
     * Each instance takes fresh ids from the shared IdGenerator counter, so two instances never
     * share a job id.
     */
    private val confirmJobId = IdGenerator.counter.getAndIncrement()
    val logoutJob = IdGenerator.counter.getAndIncrement()

    fun onEvent(event: PasswordEvent) {
        when (event) {
            is PasswordEvent.PasswordChanged -> {
                uiState.update {
                    it.copy(password = ModifierColors(event.value))
                }

            }

            is PasswordEvent.PasswordConfirmClicked -> {
                // Every click sends the current password under the same confirmJobId, and
                // LaunchPolicy.SKIP governs what happens when that job already exists.
                passwordRepository.confirmPassword(
                    PasswordRequest(uiState.value.password.value),
                    scope
                ).onStart(PasswordConfirmContinuation(this))
                    .onEach { accountDeletingPasswordConfirmSuccess(it, this) }
                    .onEach { PasswordCollector(this).collect(it) }
                    .launchSaveableIn(confirmJobId, scope, LaunchPolicy.SKIP)
            }
        }
    }
}
