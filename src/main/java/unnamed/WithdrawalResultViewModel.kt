/*
 * Drives the withdrawal result screen: it keeps SendMoneyState in a MutableStateFlow, loads the
 * personal wallet's transactions and the user's travel-rule status, and manages the cancel window.
 * Transaction results pass through handleWallet, which copies the cancel deadline into state
 * before launching WithdrawalResultTransactionUpdater. startStopTimer reads that deadline, runs
 * the countdown and switches cancelling on and off. Travel-rule status is polled from
 * submitWithdrawal only when the user has it active and an id is given.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class WithdrawalResultViewModel
    (
    private val transactionRepository: TransactionRepository,
    private val initialMemo: WithdrawalInteractor,
    private val detailsRepository: WalletTypeDispatcher,
    private val withdrawalRepository: WithdrawalRepository
) : BaseEffectViewModel<SendMoneyState, Any?, Any?>() {

    internal val mutableState: MutableStateFlow<SendMoneyState> = MutableStateFlow(SendMoneyState())
    val state: StateFlow<SendMoneyState> = mutableState.asStateFlow()

    internal var pendingFlag: Boolean? = null
    // Each key takes the next value of the shared IdGenerator counter, so keys differ between
    // instances; primaryAccount keys the travel-rule status collection.
    private val conversionHistory = IdGenerator.counter.getAndIncrement()
    private val primaryAccount = IdGenerator.counter.getAndIncrement()
    private val availableBalance = IdGenerator.counter.getAndIncrement()
    private val currentRate = IdGenerator.counter.getAndIncrement()
    // Keys the countdown's job, so a second success does not start a second one.
    internal val timerJob = IdGenerator.counter.getAndIncrement()
    private val countdownTimer: CountdownTimer = CountdownTimer(viewModelScope)

    /** The seconds left to cancel the withdrawal. */
    val timerState: StateFlow<Long> = countdownTimer.balanceFlow

    /** The screen's arguments start the loading once: the travel-rule check and the transaction. */
    override fun onScreen(screen: Screen) {
        if (screen is Screen.WithdrawalResult) {
            viewModelScope.launch { WithdrawalResultConfigCoroutine(this@WithdrawalResultViewModel, screen)(this) }
        }
    }

    /** Cancels the withdrawal on the server; success turns the cancel off, a failure shows its message. */
    fun cancelWithdrawal() {
        // Each result is passed to a new WithdrawalCancelCollector and then to a new
        // CancelFailureCollector.
        transactionRepository.execute(state.value.transactionUuid, viewModelScope)
            .onEach { WithdrawalCancelCollector(this).emit(it) }
            .onEach { CancelFailureCollector(this)(it) }
            .collectFlow()
    }

    /**
     * Counts down to the time the server allows a cancel until; while time is left the cancel is
     * available, and it goes off with the timer.
     */
    internal suspend fun startStopTimer() {
        val until = state.value.maxTimeFromCancel
        // A missing deadline gives 0, and a deadline 90 s ahead gives 90. A deadline already past
        // gives a negative number and skips the countdown.
        val seconds = until?.let { it.toEpochSecond() - ZonedDateTime.now().toEpochSecond() } ?: 0L
        if (seconds > 0) {
            mutableState.update { it.copy(isTimerRunning = true, isAbleToCancel = true) }
            countdownTimer.start(seconds)
            // Suspends until errorFlow emits true, so the caller stays suspended for the whole
            // countdown; only then is cancelling switched off.
            countdownTimer.errorFlow.first { it }
        }
        onTimerStopped()
    }

    internal fun handleWallet(result: Resource.ResourceState<WalletTransactionsModel, String?>, walletLabel: String?, walletAddress: String) {
        // A non-success result or an empty transaction list yields null here.
        val transaction = (result as? Resource.ResourceState.ResourceSuccess)?.data?.transactions?.firstOrNull()
        (transaction as? TransactionModelV3)?.let { v3 -> mutableState.update { it.copy(maxTimeFromCancel = v3.maxTimeFromCancel) } }
        // Success is rewrapped to carry only the first transaction, which may be null; other
        // states pass through unchanged.
        val response = if (result is Resource.ResourceState.ResourceSuccess) Resource.ResourceState.ResourceSuccess(transaction) else result
        viewModelScope.launch { WithdrawalResultTransactionUpdater(this@WithdrawalResultViewModel, walletAddress, walletLabel.orEmpty())(response) }
    }



    private fun onTimerStopped() {
        mutableState.update { it.copy(isTimerRunning = false, isAbleToCancel = false) }
    }

    internal suspend fun submitWithdrawal(travelRuleId: String?) {

        val resource = initialMemo.executeOrFallback(Unit, true)
        if (resource is Result2.Success) {
            val userInfo = resource.data
            // A null isTravelRuleActive counts as inactive.
            val travelRuleEnabled = userInfo.isTravelRuleActive == true && travelRuleId != null

            // hasTravelRule is stored even when polling will not start.
            mutableState.update { it.copy(hasTravelRule = travelRuleEnabled) }

            if (travelRuleEnabled) {
                // The status request carries the travel-rule id and a 10-second duration.
                val status = TravelRuleStatusData(
                    travelRuleId,
                    10.toDuration(DurationUnit.SECONDS)
                )
                // Each status is stored in state before SubscribeToTravelRuleStatusLambda sees it.
                // The collection is keyed by primaryAccount with LaunchPolicy.SKIP.
                withdrawalRepository.execute(status, viewModelScope)
                    .onEach { s ->
                        mutableState.update { it.copy(travelRuleStatus = s) }
                    }
                    .onEach(SubscribeToTravelRuleStatusLambda(null, this) as suspend (Resource.ResourceState<TravelRuleStatusModel, String?>) -> Unit)
                    .collectFlowWithDelay(primaryAccount, LaunchPolicy.SKIP)

            }
        }
    }

    internal fun fetchPersonalInfo(walletAddress: String?, walletLabel: String?) {
        // Without an address nothing is requested and state is left as it is.
        if (walletAddress != null) {
            val request = GetTransactionsData(WalletType.PERSONAL, WalletTransactionsRequest(uuid = walletAddress))
            detailsRepository.execute(request, viewModelScope)
                    .onEach { result -> handleWallet(result, walletLabel, walletAddress) }.collectFlow()
        }
    }

}
