/*
 * Immutable UI state for the merchants screen, changed by copying. The defaults describe an idle
 * screen with no merchants, no search results, an empty search field and no delete dialog.
 */
package unnamed

data class MerchantsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val merchants: List<MerchantModel>? = null,
    val searchResult: List<MerchantModel>? = null,
    val searchFieldValue: FontSpec<String> = FontSpec(""),
    val merchantToDelete: String? = null,
    val isDeleteMerchantDialogShown: Boolean = false
) {
    /**
     * Prints as State(...) rather than MerchantsUiState(...), listing every field in declaration
     * order.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isRefreshing=$isRefreshing, merchants=$merchants, searchResult=$searchResult, " +
                "searchFieldValue=$searchFieldValue, merchantToDelete=$merchantToDelete, " +
                "isDeleteMerchantDialogShown=$isDeleteMerchantDialogShown)"
}
