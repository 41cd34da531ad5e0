/*
 * Payout details screen state; its defaults mean not loading, no error, no items and a null task.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class PayoutDetailsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val uuid: String = "",
    val detailsItems: List<PayoutDetailItem> = emptyList(),
    val task: Screen.AddEditAddressAutoWithdrawal? = null
)
