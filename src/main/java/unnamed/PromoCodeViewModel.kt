/*
 * Holds a PromoCodeState flow that the screen reads: typing stores the code, and onActivate sends
 * it to the interactor in viewModelScope, folding each Loading, success or failure it emits back
 * into that state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The promo code page: keeps the typed code and activates it; the credited currency and amount
 * land in the state, a refusal shows the server's message.
 */
internal class PromoCodeViewModel(
    private val activatePromoCode: StatusFlowInteractor,
) : BaseEffectViewModel<PromoCodeState, PromoCodeAction, Any>() {

    private val mutableState = MutableStateFlow(PromoCodeState())
    val stateFlow: StateFlow<PromoCodeState> = mutableState.asStateFlow()

    /**
     * Taken once per instance from the shared counter; collectFlowWithDelay gets it with every
     * activation's flow.
     */
    private val requestId = IdGenerator.counter.getAndIncrement()

    fun onPromoCodeChanged(value: String) {
        mutableState.update { it.copy(promoCode = value) }
    }

    fun onActivate() {
        // The code is trimmed only when sent, so "  ABC " goes out as "ABC" while the field keeps
        // the typed spaces.
        activatePromoCode.execute(ActivatePromoCodeUseCaseData(mutableState.value.promoCode.trim()), viewModelScope)
            .onEach { result ->
                when (result) {
                    // Only Loading raises the flag; success and failure both lower it, and only
                    // success clears the typed code.
                    Resource.ResourceState.Loading -> mutableState.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.ResourceSuccess ->
                        mutableState.update { it.copy(promoCode = "", isLoading = false, promoCodeModel = result.data) }
                    is Resource.ResourceState.Failure -> {
                        mutableState.update { it.copy(isLoading = false) }
                        // A failure without an error text passes null to showMessage.
                        showMessage(result.error?.let { UiText.Str(it) })
                    }
                }
            }
            .collectFlowWithDelay(requestId)
    }
}
