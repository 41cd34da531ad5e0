package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CodeConfirmViewModel(
    val navigator: Navigator,
    private val passwordRepository: PasswordRepository,
    private val errorMapper: ErrorMapper
) : BaseEffectViewModel<PasswordState, PasswordEvent, PasswordEffect>() {

    private val _state = MutableStateFlow(PasswordState())
    val state = this._state.asStateFlow()

    /**
     * Both ids are drawn from the shared counter at construction, so each instance gets distinct
     * job ids.
     */
    private val confirmJobId = IdGenerator.counter.getAndIncrement()
    private val extraJobId = IdGenerator.counter.getAndIncrement()

    fun onEvent(event: PasswordEvent) {
        when (event) {
            is PasswordEvent.PasswordChanged -> {
                _state.update {
                    it.copy(password = FontResolver.wrap(event.value))
                }

            }

            is PasswordEvent.PasswordConfirmClicked -> {
                // The password is read when the click is handled, not when the flow runs. The
                // confirm request is launched under confirmJobId with SKIP if that job has already
                // started.
                passwordRepository.confirmPassword(
                    PasswordRequest(_state.value.password.text),
                    requestContext
                ).onStart(PasswordConfirmStarted(this, null))
                    .onEach(AccountDeletingPasswordConfirmSuccess(this, null))
                    .onEach(PasswordConfirmFinished(this, null))
                    .launchSaveableIn(confirmJobId, scope, LaunchPolicy.SKIP)
            }
        }
    }
}
