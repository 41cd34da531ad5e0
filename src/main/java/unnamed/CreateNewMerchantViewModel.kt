package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The create-merchant dialog (DialogAction.CreateMerchant, MerchantLabelSection): the name typed is
 * sent to the server (v1/merchant/create); once created, the form shows its done step and keeps the
 * new merchant's uuid for the dialog's navigateToMerchantDetails.
 */
class CreateNewMerchantViewModel(
    private val createMerchant: CreateNewMerchantsUseCase,
) : BaseEffectViewModel<MerchantFormState, Any, Any>() {
    val state = MutableStateFlow(MerchantFormState())
    val stateFlow: StateFlow<MerchantFormState> = state.asStateFlow()

    fun onInput(text: String) {
        state.update { it.copy(name = text) }
    }

    /** Sends the name typed: the form's button (again after a failure). */
    fun retry() {
        val onLoading = createNewMerchantClickHandler(this)
        createMerchant.execute(state.value.name, scope).onEach { result ->
            onLoading(result)
            when (result) {
                is Resource.ResourceState.ResourceSuccess ->
                    state.update { it.copy(isLoading = false, screen = FormStage.DONE, uuid = result.data) }
                is Resource.ResourceState.Failure -> {
                    state.update { it.copy(isLoading = false) }
                    showMessage(result.error?.let { UiText.Str(it) })
                }
                is Resource.ResourceState.Loading -> Unit
            }
        }.collectFlow()
    }
}
