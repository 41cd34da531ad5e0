package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Password recovery: asks the server to send a recovery code for the login typed, then checks the
 * codes typed in the confirmation dialog; the check's payload opens the new password screen.
 */
internal class ResetPasswordViewModel(
    val repository: Repository,
    val request: LoadCoinSettingsUseCase
) : BaseEffectViewModel<ResetPasswordState, Unit, ResetPasswordEffect>() {
    val stateFlow: MutableStateFlow<ResetPasswordState> = MutableStateFlow(ResetPasswordState())
    val state: StateFlow<ResetPasswordState> = stateFlow.asStateFlow()

    /** The confirmations the recovery code went out for; empty before the request. */
    val confirmations = MutableStateFlow<List<ConfirmResult>>(emptyList())

    /**
     * Both values come from the shared counter, so each instance takes two distinct numbers.
     */
    val instanceId: Long = IdGenerator.counter.getAndIncrement()
    val sequenceNumber: Long = IdGenerator.counter.getAndIncrement()

    fun onLoginChanged(login: String) = stateFlow.update { it.copy(emailState = ModifierColors(login, login.isNotBlank())) }

    fun onClearLoginClick() = stateFlow.update { it.copy(emailState = ModifierColors("", false)) }

    /** Requests the recovery code; a refusal is shown under the field. */
    fun onContinueClick() {
        val login = stateFlow.value.emailState.value
        launchBlock {
            repository.execute(ResetPasswordRequest(login), scope).collect { result ->
                when (result) {
                    Resource.ResourceState.Loading -> stateFlow.update { it.copy(pageState = PageState.LOADING) }
                    is Resource.ResourceState.ResourceSuccess -> {
                        confirmations.value = result.data
                        stateFlow.update { it.copy(pageState = PageState.IDLE) }
                        // The codes are asked for in the confirmation dialog.
                        val data = result.data.map { DialogAction.Confirmation.Data(it.type?.value, it.name, it.resendable, it.payload) }
                        sendEffect(ResetPasswordEffect.ShowConfirmation(DialogAction.Confirmation(data = ArrayList(data), onConfirmClicked = { ResetPasswordConfirmationCoroutine(this@ResetPasswordViewModel)(this) })))
                    }
                    is Resource.ResourceState.Failure -> stateFlow.update {
                        it.copy(
                            emailState = it.emailState.copy(errorMessage = result.error?.message?.let { m -> UiText.Str(m) } ?: UiText.somethingWentWrong, error = true),
                            pageState = PageState.IDLE,
                        )
                    }
                }
            }
        }
    }
}
