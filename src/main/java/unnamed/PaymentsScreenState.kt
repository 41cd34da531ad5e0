/*
 * Holds the immutable UI state of the payments screen. It covers loading and error flags, the
 * project identity and status, the selected tab among the offered tabs, filters, statistics,
 * payments, and which payment's details are shown. The defaults describe a fresh screen: not
 * loading, inactive, every tab offered, empty lists, and placeholder text for the name and today's
 * income.
 */
package unnamed

internal data class PaymentsScreenState(
    val isLoading: Boolean = false,
    val isPaymentsLoading: Boolean = false,
    val isError: Boolean = false,
    val uuid: String? = null,
    val status: ProjectStatus = ProjectStatus.INACTIVE,
    val name: String = "Loading_name",
    val incomeForTodayAmount: String = "total_amount",
    val selectedState: PaymentsTab = PaymentsTab.PAYMENTS,
    val filters: List<NetworkListItem> = emptyList(),
    val merchantPages: List<PaymentsTab> = PaymentsTab.entries,
    val activeInvoices: List<String> = emptyList(),
    val statisticsItems: List<MerchantStatisticsItemUiModel> = emptyList(),
    val turnoverTotalAmount: String? = null,
    val payments: List<WalletPaymentModel>? = null,
    val isPaymentDetailsShown: Boolean = false,
    val shownPayment: WalletPaymentUiModel? = null,
) {
    // Printed under the short name "State".
    override fun toString(): String {
        // Lists every constructor property in declaration order. Any new property must also be
        // added here, or it will be missing from the printed text.
        return "State(isLoading=$isLoading, isPaymentsLoading=$isPaymentsLoading, isError=$isError, uuid=$uuid, " +
            "status=$status, name=$name, incomeForTodayAmount=$incomeForTodayAmount, selectedState=$selectedState, " +
            "filters=$filters, merchantPages=$merchantPages, activeInvoices=$activeInvoices, " +
            "statisticsItems=$statisticsItems, turnoverTotalAmount=$turnoverTotalAmount, payments=$payments, " +
            "isPaymentDetailsShown=$isPaymentDetailsShown, shownPayment=$shownPayment)"
    }
}
