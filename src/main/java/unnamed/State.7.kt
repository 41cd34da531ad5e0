package unnamed

import java.time.ZonedDateTime

/**
 * The defaults describe a loading screen. comment and transactionUuid default to empty strings,
 * not null.
 */
data class State(
    val amount: String? = null,
    val walletCurrency: String? = null,
    val walletCurrencyDecimal: Int? = null,
    val networkName: String? = null,
    val networkTokenStandard: String? = null,
    val status: String? = null,
    val recipientAddress: String? = null,
    val comment: String = "",
    val isAbleToCancel: Boolean = false,
    val transactionUuid: String = "",
    val maxTimeFromCancel: ZonedDateTime? = null,
    val walletType: AccountType? = null,
    val hasTravelRule: Boolean? = null,
    val travelRuleState: TravelRuleState = TravelRuleState(),
    val iconUrl: String? = null,
    val isLoading: Boolean = true,
    val hasSendAgain: Boolean = true
) {
    /**
     * Every field is nullable. The default instance carries no travel rule data.
     */
    data class TravelRuleState(
        val id: String? = null,
        val status: TravelRuleStatus? = null,
        val isSuccessReviewStatus: Boolean? = null,
        val verificationUrl: String? = null
    )
}
