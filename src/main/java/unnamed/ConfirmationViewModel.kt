/*
 * Keeps the state of a code-confirmation dialog as a StateFlow of ComposeState whose inputs map
 * holds one input per confirmation method, keyed by RequestKey. handleEvent is the single entry
 * point. ConfirmReceived or NeedConfirm first build the inputs, after which ChangeCode and Empty
 * only rewrite entries already present, and Resend asks the repository to send a new code. Loading
 * and Failure toggle the loading flag, and Done resets everything to a fresh ComposeState.
 */
package unnamed

import android.text.TextUtils
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class ConfirmationViewModel(
    private val savedState: ConfirmationRepository,
) : BaseEffectViewModel<ComposeState, StateEvent, DialogAction>() {
    private val _state: MutableStateFlow<ComposeState> = MutableStateFlow(ComposeState())
    val state: StateFlow<ComposeState> = _state.asStateFlow()
    /**
     * Replaced on each ConfirmReceived event by the callback that event carries, and it does
     * nothing until then.
     */
    var confirmAction: suspend (ConfirmationResponse.Data.ConfirmPayload) -> Unit = { }

    /**
     * Taken once from the shared counter when this instance is created, and used as the key for
     * every resend launch.
     */
    private val instanceId: Long = LaunchKeys.counter.getAndIncrement()

    fun handleEvent(event: StateEvent) {
        when (event) {
            is StateEvent.Empty -> updateAvailableMethods(null)
            StateEvent.Loading -> _state.update { it.copy(isLoading = true) }
            is StateEvent.NeedConfirm -> updateItems(event.data)
            StateEvent.Done -> _state.value = ComposeState()
            is StateEvent.ChangeCode -> {
                // A new code is accepted only for a method already in inputs and only if it is all
                // digits, and it also clears that input's error. For example, "123" replaces the
                // value, while "12a" or an unknown type leaves the map as it was.
                val existing = _state.value.inputs
                val wallet = existing[event.type]
                val updatedMap =
                    if (wallet != null && TextUtils.isDigitsOnly(event.code)) {
                        val changed = event.code
                        val updatedWallet = wallet.copy(value = changed, error = null)
                        existing.toMutableMap().apply {
                            put(event.type, updatedWallet)
                        }
                    } else {
                        existing.toMutableMap()
                    }
                _state.update { it.copy(inputs = updatedMap.toMap()) }
            }

            is StateEvent.Resend -> {
                val payload = event.payload
                // A missing payload means nothing is sent.
                if (payload != null) {
                    launchTimer(instanceId, LaunchPolicy.SKIP) {
                        savedState.resendCode(payload, event.type)
                    }
                }
            }

            is StateEvent.ConfirmReceived -> {
                // Missing names become empty and a null resendable counts as false. Types pass
                // through RequestKey.fromValue, and updateItems drops any entry whose type or
                // payload ends up null.
                updateItems(
                    event.data.map { item ->
                        Wallet(
                            type = RequestKey.Companion.fromValue(item.type),
                            name = item.name.orEmpty(),
                            resendable = item.resendable == true,
                            payload = item.payload,
                        )
                    },
                )
                confirmAction = event.onConfirmClicked
            }

            StateEvent.Failure -> _state.update { it.copy(isLoading = false) }
            StateEvent.BackWhileLoadingClicked ->
                MessageDialogs.showMessage(
                    dialogOwner = this,
                    message = StringResources.resourceValue(R.string.ui_buttons_loading),
                    type = UiMessageType.INFORMATION,
                )
        }
    }

    /**
     * Replaces the whole inputs map, so earlier codes and errors are lost, and if two wallets
     * share a type, the later one wins in toMap.
     */
    private fun updateItems(data: List<Wallet>) {
        val updatedInputs =
            data
                .mapNotNull { wallet ->
                    val payload = wallet.payload
                    val walletType = wallet.type
                    // The timer is built for every method but only kept for those other than Google
                    val timer = Disposable(scope).takeIf { walletType != RequestKey.GOOGLE }
                    timer?.start(60.seconds, Disposable.DEFAULT_TICK)

                    if (walletType != null && payload != null) {
                        walletType to
                            ConfirmationDialogInputState(
                                payload = payload,
                                durationMicroseconds = timer?.duration,
                                durationText = timer?.durationText,
                                resendCode = { timer?.restart() },
                                confirmCodeInvalid = { timer?.stop() },
                            )
                    } else {
                        null
                    }
                }.toMap()

        _state.update { it.copy(inputs = updatedInputs) }
    }

    /**
     * Called with null, as the Empty event does, it clears every input's error. With an error
     * model it matches field errors to inputs by coinType, and in both cases loading is switched
     * off.
     */
    private fun updateAvailableMethods(error: CodeConfirmErrorModel?) {
        var validationErrors: List<UiConfirmationDialogError>? =
            error
                ?.let { model ->
                    val fields = model.fields
                    listOfNotNull(
                        fields?.email,
                        fields?.newPhone,
                        fields?.phone,
                        fields?.google2Fa,
                        fields?.newEmail,
                        fields?.currentPhone,
                        fields?.code,
                        fields?.currentEmail,
                    ).takeIf { errors -> errors.isNotEmpty() }
                        ?.mapNotNull { fieldError ->
                            fieldError.coinType?.let {
                                UiConfirmationDialogError(
                                    coinType = it,
                                    message = fieldError.message,
                                    wrongEmail =
                                        fields?.phone?.flag == true || fields?.newEmail?.flag == true,
                                )
                            }
                        }
                }

        // Without field errors, a general message is shown on the only input
        val message = error?.message
        if (validationErrors.isNullOrEmpty() && message != null) {
            val inputs = _state.value.inputs
            // With two or more inputs the general message is dropped, since no single input can
            // take it.
            if (inputs.size == 1) {
                val coinType = inputs.keys.firstOrNull()
                if (coinType != null) {
                    validationErrors =
                        listOf(
                            UiConfirmationDialogError(
                                coinType = coinType,
                                message = message,
                                wrongEmail = false,
                            ),
                        )
                }
            }
        }

        val updatedInputs =
            _state.value.inputs
                .map { (coinType, inputState) ->
                    val errorMessage =
                        validationErrors
                            ?.find {
                                it.coinType == coinType
                            }?.message
                            ?.let { msg ->
                                UiText.Str(msg)
                            }
                    coinType to inputState.copy(error = errorMessage)
                }.toMap()

        _state.update { it.copy(inputs = updatedInputs, isLoading = false) }
    }
}
