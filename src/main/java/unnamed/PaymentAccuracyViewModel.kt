/*
 * Keeps a merchant's payment accuracy on screen and saves it to the server. onEvent loads the
 * stored percent when the screen starts, onValueChange moves only the edited value, and onApply
 * sends that value and then returns to the merchant's settings. All three read and write
 * accuracyState, which keeps the loaded or last saved percent (initialAccuracy) apart from the
 * edited one (accuracy). onApply uses merchantUuid, which only ScreenStarted sets, so the screen
 * must start first.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The payment accuracy of a merchant: loaded from the merchant's info when the screen starts, moved
 * on the slider, saved with apply; once saved the merchant's settings are shown again.
 */
class PaymentAccuracyViewModel(
    private val fetchRatesUseCase: FetchRatesUseCase,
    private val setPaymentAccuracyUseCase: SetPaymentAccuracyUseCase,
) : BaseEffectViewModel<State, PaymentAccuracyEvent, Screen.MerchantSettings>() {

    val accuracyState = MutableStateFlow(State())
    val stateFlow = accuracyState.asStateFlow()

    fun onEvent(event: PaymentAccuracyEvent) {
        when (event) {
            is PaymentAccuracyEvent.ScreenStarted -> {
                // The uuid is stored before the fetch, so onApply can later send it with the
                // request.
                val uuid = event.config.uuid
                accuracyState.update { it.copy(merchantUuid = uuid) }
                fetchRatesUseCase.execute(uuid, scope).onEach { result ->
                    result.fold(
                        ifSuccess = { info ->
                            // A missing or unparsable accuracy counts as 0, as on the settings card.
                            val percent = info.accuracyPaymentPercent?.toDoubleOrNull() ?: 0.0
                            accuracyState.update { it.copy(initialAccuracy = percent, accuracy = percent) }
                        },
                        ifFailure = { showMessage() }
                    )
                }.collectFlow()
            }
        }
    }

    fun onValueChange(value: Double) {
        accuracyState.update { it.copy(accuracy = value) }
    }

    fun onApply() {
        // The state is read once, so the request and the success update use the same value even if
        // the slider moves while the request runs.
        val current = accuracyState.value
        // The percent is sent as Double.toString text, so 1.5 goes as "1.5" and 2.0 goes as "2.0".
        val request = MerchantPaymentAccuracyRequest(current.accuracy.toString(), current.merchantUuid)
        val loading = PaymentAccuracyApplyCollector(this)
        setPaymentAccuracyUseCase.execute(request, scope).onEach { result ->
            loading.emit(result)
            // On success, the sent value becomes the new initialAccuracy and the settings screen
            // of the same merchant opens. On failure, the edited value stays so the user can try
            // again.
            result.fold(
                ifSuccess = {
                    accuracyState.update { it.copy(isLoading = false, initialAccuracy = current.accuracy) }
                    sendEffect(Screen.MerchantSettings(current.merchantUuid))
                },
                ifFailure = {
                    accuracyState.update { it.copy(isLoading = false) }
                    showMessage()
                }
            )
        }.collectFlow()
    }
}
