package unnamed

import java.time.ZonedDateTime

/**
 * The withdrawal result screen (State.7.kt's State under the name its callers use): the withdrawal
 * as the server has it, whether it can still be cancelled (until [maxTimeFromCancel], counted down
 * by the timer), and the travel-rule check that holds a large one. The defaults describe a loading
 * screen. comment and transactionUuid default to empty strings, not null.
 */
data class SendMoneyState(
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
    val hasSendAgain: Boolean = true,
    val transactionHash: String = "",
    val isCompleted: Boolean = false,
    val completedAt: ZonedDateTime? = null,
    val statusDescription: String? = null,
    val isTimerRunning: Boolean = false,
    val travelRuleStatus: Resource.ResourceState<TravelRuleStatusModel, String?>? = null,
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
