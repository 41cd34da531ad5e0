package unnamed

import com.belvirel.corenavigation.Screen

/**
 * What the summary screen shows of the withdrawal the form sent, and where its confirm step is.
 */
data class WithdrawalSummaryState(
    val amount: String? = null,
    val currency: String? = null,
    val address: String? = null,
    val comment: String? = null,
    val commission: Screen.WithdrawalSummary.Commission? = null,
    val isConfirmEnabled: Boolean = false,
    val isConfirmLoading: Boolean = false,
)
