package unnamed

import java.time.ZonedDateTime

/**
 * The withdrawal result screen: the withdrawal as the server has it (amount, coin, network,
 * address, status), whether it can still be cancelled (until [maxTimeFromCancel], counted down by
 * the timer), and the travel-rule check that holds a large one.
 */
data class SendMoneyState(
    val transactionUuid: String = "",
    val amount: String? = null,
    val walletCurrency: String? = null,
    val walletCurrencyDecimal: Int? = null,
    val networkName: String? = null,
    val networkTokenStandard: String? = null,
    val status: String? = null,
    val recipientAddress: String? = null,
    val transactionHash: String = "",
    val isCompleted: Boolean = false,
    val comment: String = "",
    val completedAt: ZonedDateTime? = null,
    val walletType: AccountType? = null,
    val statusDescription: String? = null,
    val isLoading: Boolean = true,
    val maxTimeFromCancel: ZonedDateTime? = null,
    val isTimerRunning: Boolean = false,
    val isCancelAvailable: Boolean = false,
    val hasTravelRule: Boolean = false,
    val travelRuleStatus: Resource.ResourceState<TravelRuleStatusModel, String?>? = null,
)
