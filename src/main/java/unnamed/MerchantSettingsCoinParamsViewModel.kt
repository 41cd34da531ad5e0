package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

/**
 * The parameters of one merchant coin (or of all its coins): a discount, an additional commission
 * or neither, within the merchant's limits. Apply saves them and, once saved, sends
 * DiscountAppliedEffect, on which the screen closes.
 */
class MerchantSettingsCoinParamsViewModel(
    private val setCoinDiscountUseCase: SetCoinDiscountUseCase,
) : BaseEffectViewModel<CommissionState, Nothing?, DiscountAppliedEffect>() {

    val mutableStateFlow = MutableStateFlow(CommissionState())

    val stateFlow = mutableStateFlow.asStateFlow()

    val events: Flow<DiscountAppliedEffect> = effectFlow

    fun selectType(type: CommissionDiscountType) = mutableStateFlow.update { it.copy(selectedType = type) }

    fun onCommissionChange(text: String) = mutableStateFlow.update { it.copy(commissionValue = text) }

    fun onDiscountChange(text: String) = mutableStateFlow.update { it.copy(discountValue = text) }

    /** Saves the selected type's value; nothing while a save runs or the value is over its limit. */
    fun applyDiscount() {
        val state = stateFlow.value
        if (state.isLoading || state.isOverLimit()) return
        mutableStateFlow.update { it.copy(isLoading = true) }
        setCoinDiscountUseCase.execute(state, viewModelScope)
            .onEach { resource ->
                when (resource) {
                    ResourceState.Loading -> Unit
                    is ResourceState.ResourceSuccess -> {
                        mutableStateFlow.update { it.copy(isLoading = false) }
                        showMessage(
                            text = R.string.coin_parameters_successfully_set.asStringValue(),
                            alertVariant = AlertVariant.SUCCESS,
                        )
                        sendEffect(DiscountAppliedEffect)
                    }
                    is ResourceState.Failure -> {
                        mutableStateFlow.update { it.copy(isLoading = false) }
                        showMessage(text = resource.error.textOrEmpty())
                    }
                }
            }.collectFlow()
    }
}
