package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class WithdrawalViewModel3
    (
    private val transactionRepository: TransactionRepository,
    private val initialMemo: StateHandle,
    private val detailsRepository: DetailsRepository,
    private val withdrawalRepository: WithdrawalRepository
) : BaseEffectViewModel<SendMoneyState, Any?, Any?>() {

    private val mutableState: MutableStateFlow<SendMoneyState> = MutableStateFlow(SendMoneyState())
    private val state: StateFlow<SendMoneyState> = mutableState.asStateFlow()

    private var currencyRate: Boolean? = null
    // Each id is drawn once per instance from the shared counter. primaryAccount keys the
    // travel-rule status collection.
    private val conversionHistory = IdGenerator.counter.getAndIncrement()
    private val primaryAccount = IdGenerator.counter.getAndIncrement()
    private val availableBalance = IdGenerator.counter.getAndIncrement()
    private val currentRate = IdGenerator.counter.getAndIncrement()
    // When the timer stops, isTimerRunning is cleared.
    private val countdownTimer: CountdownTimer = CountdownTimer(viewModelScope, ::onTimerStopped)

    private val timerState: StateFlow<Any?> = countdownTimer.state



    private fun onTimerStopped() {
        mutableState.update { it.copy(isTimerRunning = false) }
    }

    private suspend fun submitWithdrawal(travelRuleId: String?) {

        // Any result other than Success leaves the state untouched.
        val resource = initialMemo.executeOrFallback(Unit, true)
        if (resource is Resource.ResourceState.ResourceSuccess) {
            val userInfo = resource.data as AppUserRemoteDataSourceImplProjection1
            // A null flag counts as inactive. A null travelRuleId also disables travel rule.
            val travelRuleEnabled = userInfo.isTravelRuleActive == true && travelRuleId != null

            mutableState.update { it.copy(hasTravelRule = travelRuleEnabled) }

            if (travelRuleEnabled) {
                // The status request carries the id together with a 10-second duration.
                val status = TravelRuleStatusData(
                    travelRuleId,
                    10.toDuration(DurationUnit.SECONDS)
                )
                // Keyed by primaryAccount, so this collection is tied to that key rather than
                // launched anonymously.
                launchWithKey(
                    withdrawalRepository.observe(status, viewModelScope)
                        .onEach { s ->
                            mutableState.update { it.copy(travelRuleStatus = s) }
                        },
                    primaryAccount,
                    CollectStrategy.SKIP
                )

            }
        }
    }

    private fun fetchPersonalInfo(walletAddress: String?, walletLabel: String?) {
        // Without an address nothing is fetched and the state stays as it was.
        if (walletAddress != null) {
            val request = ThirdPartyWalletDataList(WalletCategory.PERSONAL, walletAddress)
            detailsRepository.observe(request, viewModelScope)
                    .onEach { result -> handleWallet(result, walletLabel, walletAddress) }.collectFlow()
        }
    }

}
