/*
 * Collects an e-mail address and a date for a balance report, sends the request, then passes the
 * server's verification codes to a confirmation dialog. On creation it fetches the user info once
 * and keeps its e-mail as the account address. handleEvents updates the shared EmailCheckState in
 * stateFlow. SendEmail needs a selected date and either the account box or a valid typed address;
 * confirming the dialog passes the entered codes to dispatcher.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class BalanceReportViewModel(
    userInfoUseCase: WithdrawalInteractor,
    private val repository: BalanceRepository,
    private val dispatcher: BalanceListCollector
) : BaseEffectViewModel<EmailCheckState, EmailCheckEvent, EmailCheckEffect>() {

    /**
     * This is the only writable state: the init block and every handler change it through update {
     * copy(...) }, and the UI reads it through the read-only state.
     */
    private val stateFlow = MutableStateFlow(EmailCheckState())
    val state: StateFlow<EmailCheckState> = stateFlow.asStateFlow()

    init {
        launchBlock {
            // The flag is raised before the user info call, so the screen shows loading while it
            // waits.
            stateFlow.update { state ->
                state.copy(isLoading = true)
            }
            val result = awaitResult(userInfoUseCase, Unit, true)
            // Any failure, handled or not, clears the loading flag in this branch.
            if (result is Resource.ResourceState.Failure) {
                stateFlow.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
            }
            // isAccountEmailAvailable is true only for a non-null e-mail; a null e-mail still
            // clears loading and leaves accountEmail null.
            if (result is Resource.ResourceState.ResourceSuccess) {
                val info = result.data
                stateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        accountEmail = info.email,
                        isAccountEmailAvailable = info.email != null
                    )
                }
            }
        }
    }

    override fun handleEvents(action: EmailCheckEvent) {
        when (action) {
            // The dialog starts from the current selectedDate, which is null if none was picked
            // yet. Its onApply writes the picked date back, and nothing is sent until SendEmail.
            EmailCheckEvent.DateSelectClicked -> {
                sendEffect(
                    EmailCheckEffect.ShowDatePeriod(
                        DialogAction.DateSelection(
                            stateFlow.value.selectedDate,
                            onApply = { date ->
                                stateFlow.update {
                                    it.copy(selectedDate = date)
                                }
                            }
                        )
                    )
                )
            }

            is EmailCheckEvent.EmailChecked -> {
                // Checking copies accountEmail into email, which may be null when the account has
                // none; unchecking sets it to an empty string. The error flag resets either way.
                stateFlow.update { state ->
                    state.copy(
                        isAccountEmailChecked = action.checked,
                        email = state
                            .let {
                                if (action.checked) it.accountEmail
                                else ""
                            },
                        isErrorOnEmail = false
                    )
                }
            }

            is EmailCheckEvent.EmailChanged -> {
                stateFlow.update { state ->
                    state.copy(
                        email = action.email,
                        isErrorOnEmail = false
                    )
                }
            }

            EmailCheckEvent.SendEmail -> {
                // Without a selected date, SendEmail does nothing and does not set the error flag.
                stateFlow.value.selectedDate?.let { date ->
                    // With the account e-mail checked no e-mail is sent along
                    val isAccountEmailChecked = stateFlow.value.isAccountEmailChecked
                    // email becomes null when the account box is checked, or when the typed text
                    // is null, blank or rejected by EmailValidator. For example, unchecked with ""
                    // gives null, so the else branch sets isErrorOnEmail.
                    val email = stateFlow.value.email.takeUnless {
                        isAccountEmailChecked || it.isNullOrBlank() || !EmailValidator.isValid(it)
                    }

                    if (email != null || isAccountEmailChecked) {
                        // Each emission passes the three onEach stages in order, so a success
                        // opens the dialog before the loading flag is cleared. A null result list
                        // gives the dialog an empty list. collectFlow starts the collection.
                        repository.execute(
                                BalanceReportRequest(
                                    stateFlow.value.isAccountEmailChecked,
                                    email,
                                    date
                                ),
                                executionScope
                            )
                                // the loading flag (BalanceExportCollector)
                                .onEach { if (it is Resource.ResourceState.Loading) stateFlow.update { s -> s.copy(isLoading = true) } }
                                // the codes the server asks for, in the confirmation dialog (BalanceExportCoroutine); the
                                // entered codes go to the confirm call (BalanceListCollector -> confirmWalletBalanceExport)
                                .onEach { result ->
                                    if (result is Resource.ResourceState.ResourceSuccess) sendEffect(ShowConfirmationDialog(DialogAction.Confirmation(
                                        data = ArrayList(result.data.result.orEmpty().map { DialogAction.Confirmation.Data(it.type, it.name, it.resendable, it.payload) }),
                                        onConfirmClicked = {
                                            dispatcher.execute(confirmList.map { BatchItem(it.type, it.code, it.payload) }, executionScope).collect { checked ->
                                                if (checked is Resource.ResourceState.ResourceSuccess) onSuccess()
                                                // Each entered code becomes a BatchItem of type,
                                                // code and payload; the failure message passed on is
                                                // null when its error is null.
                                                if (checked is Resource.ResourceState.Failure) onFailure(checked.error?.message)
                                            }
                                        })))
                                }
                                // the server's answer clears the loading flag
                                .onEach { if (it !is Resource.ResourceState.Loading) stateFlow.update { s -> s.copy(isLoading = false) } }.collectFlow()
                    } else {
                        // No request is made; the flag stays set until the next checkbox or text
                        // event clears it.
                        stateFlow.update { state ->
                            state.copy(isErrorOnEmail = true)
                        }
                    }
                }
            }
        }
    }
}
