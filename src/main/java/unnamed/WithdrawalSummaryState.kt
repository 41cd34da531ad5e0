package unnamed

import com.belvirel.corenavigation.Screen

/**
 * What the summary screen shows of the withdrawal the form sent, and where its confirm step is.
 * [receiveAmount] is what reaches the recipient, [totalAmount] what leaves the wallet; both and
 * [commission] follow the last fee calculation. [isCommissionValid] turns false once the fee's time
 * runs out, until it is calculated again. [travelRule] is the counterparty, when the travel rule applies.
 */
data class WithdrawalSummaryState(
    val amount: String? = null,
    val currency: String? = null,
    val address: String? = null,
    val comment: String? = null,
    val commission: CommissionAmount = CommissionAmount(),
    val receiveAmount: String? = null,
    val totalAmount: String? = null,
    val travelRule: Screen.WithdrawalSummary.Recipient? = null,
    val travelRuleInputs: List<AdditionalInput> = emptyList(),
    val isCommissionValid: Boolean = true,
    val isConfirmEnabled: Boolean = false,
    val isConfirmLoading: Boolean = false,
    val isScreenLoading: Boolean = false,
) {
    /** The fee and the currency it is taken in. */
    data class CommissionAmount(val currency: String? = null, val amount: String? = null)
}
