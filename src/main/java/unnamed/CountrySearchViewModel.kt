package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.VerificationRequest.ActionEvent

class CountrySearchViewModel(
    private val countryRepository: CountryRepository,
    private val settingsStore: WithdrawalInteractor,
    private val useCase: CountryUseCase,
    private val analytics: AnalyticsTracker,
    private val logger: AppLogger,
    private val onPhoneVerificationResult: VerificationSendUseCase

) : BaseEffectViewModel<LoginState, Unit, LoginEffect>() {

    val logInState = MutableStateFlow(value = LoginState())
    val state = logInState.asStateFlow()
    /**
     * Each instance takes two successive values from the shared counter.
     */
    val sequenceId = IdGenerator.counter.getAndIncrement()
    val secondSequenceId = IdGenerator.counter.getAndIncrement()

    init {
        // With `loadLast = false`, loading runs in `viewModelScope` and stops when the ViewModel
        // is cleared.
        countryRepository.load(loadLast = false, scope = viewModelScope)
    }

    fun onAction(event: ActionEvent) {
        when (event) {
            ActionEvent.Loading -> logInState.update {
                it.copy(
                    isLoading = true
                )
            }
            is ActionEvent.Failure -> {
                // On failure the typed login is kept, marked invalid with the error text, and
                // loading ends.
                val textError = event.error.textOrEmpty()
                logInState.update {
                    it.copy(
                        login = FieldState(it.login.value, false, textError),
                        isLoading = false
                    )
                }
            }

            is ActionEvent.Success -> {
                val data = event.data.map {
                    DialogAction.Confirmation.Data(
                        type = it.type?.value,
                        name = it.name,
                        resendable = it.resendable,
                        payload = it.payload
                    )
                }
                val config = DialogAction.Confirmation(
                    data = data,
                    onConfirmClicked = ShowConfirmationDialogCoroutine2(this, null)
                )
                // The confirmation effect is sent first, and then the field is marked valid with
                // no error.
                sendEffect(ShowConfirmationDialog5(config = config))
                logInState.update {
                    it.copy(
                        login = FieldState(it.login.value, true, null),
                        isLoading = false
                    )
                }
            }
        }
    }
}
