/*
 * Immutable UI state for a searchable, filterable coin list with refund details; its defaults
 * describe an idle screen with nothing loaded, shown or filtered.
 */
package unnamed

data class State(
    val isLoading: Boolean = false,
    val searchValue: String = "",
    val isSearchEnabled: Boolean = false,
    val merchantName: String? = null,
    val coins: List<FilterCoinState>? = null,
    val isPaymentDetailsShown: Boolean = false,
    val shownPayment: RefundDetails? = null,
    val isApplyEnabled: Boolean = false,
    val filtersCount: Int = 0,
    val isFilterEnabled: Boolean = false
)
