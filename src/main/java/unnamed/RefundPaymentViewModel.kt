package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The refund form of a merchant payment (RefundPaymentDialog). Refund sends what the form holds (the
 * type's amount, the address, the memo, who pays the commission) to v1/merchant/payment/refund, opens
 * the code step the server asks for and, once the codes pass (refund/check-code), the success dialog;
 * the server's error is shown on the form or under the code.
 */
class RefundPaymentViewModel(
    private val refundRepository: ServiceCaller,
) : BaseEffectViewModel<WithdrawalState, Unit, RefundPaymentEffect>() {

    val stateFlow = MutableStateFlow(WithdrawalState())
    val state = stateFlow.asStateFlow()

    fun onAddressChange(address: String) = stateFlow.update { it.copy(address = address) }

    fun onAmountChange(amount: String) = stateFlow.update { it.copy(amount = amount) }

    fun onMemoChange(memo: String) = stateFlow.update { it.copy(memo = memo) }

    fun onBusinessCommissionSwitch() = stateFlow.update { it.copy(hasCommissionFromBusiness = !it.hasCommissionFromBusiness) }

    fun refundTypeSelectorVisibility(isShown: Boolean) = stateFlow.update { it.copy(isRefundTypeSelectorShown = isShown) }

    fun onRefundTypeSelected(type: RefundType) =
        stateFlow.update { it.copy(selectedRefundType = type, isRefundTypeSelectorShown = false) }

    fun createRefundCheckCodeRequest() {
        val form = state.value
        val payment = form.payment?.model ?: return
        val request = RefundRequest(
            merchantPaymentUuid = payment.uuid.orEmpty(),
            address = form.address,
            networkCode = payment.network,
            // the commission is taken from the refund unless the business balance pays it
            isSubtract = !form.hasCommissionFromBusiness,
            amount = if (form.selectedRefundType == RefundType.OTHER) form.amount else payment.paymentAmount,
            memo = form.memo.takeIf { form.isMemoAvailable },
        )
        viewModelScope.launch {
            when (val asked = refundRepository.fetchSettings(request)) {
                is Result2.Failed -> showMessage(text = asked.businessError.textOrEmpty(), alertVariant = AlertVariant.ERROR)
                is Result2.Success -> sendEffect(
                    RefundPaymentEffect.ShowConfirmationDialog(
                        isNetworkConfirmation = false,
                        refundModel = DialogAction.Confirmation(
                            data = ArrayList(asked.data.map {
                                DialogAction.Confirmation.Data(
                                    type = it.type?.value,
                                    name = it.name,
                                    payload = it.payload,
                                    resendable = it.resendable,
                                )
                            }),
                            onConfirmClicked = {
                                val codes = confirmList.map { BatchItem(it.type, it.code, it.payload) }
                                when (val checked = refundRepository.fetchItems(codes)) {
                                    // the success dialog takes the code step's place
                                    is Result2.Success -> sendEffect(RefundPaymentEffect.ShowSuccessDialog(isPayoutSuccess = true))
                                    is Result2.Failed -> onFailure(checked.businessError?.message)
                                }
                            },
                        ),
                        fromWithdrawalId = null,
                    )
                )
            }
        }
    }
}
