/*
 * Holds the screen state for one staked-coin transaction in a private MutableStateFlow and reacts
 * to events through handleAction. ScreenStarted must arrive first: it copies the transaction,
 * currency code and wallet from the screen config, and both button events return early while those
 * are missing. Unstaking requests codes, hands them to a confirmation effect and marks the
 * transaction on success, while claiming streams loading, success and failure states from the use
 * case into isLoading and messages.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * One transaction of a staked coin's history (Screen.StakedCoinDetails, from the history row):
 * unstaking it (the unfreeze request naming it and its coin's wallet, confirmed with its codes) and
 * claiming its reward (v2/staking/claim-rewards-transaction). Dialogs go out as effects for the
 * screen's listener.
 */
internal class StakingViewModel(
    private val repository: ClaimRewardsTransactionUseCase,
    private val cryptoRepository: ApiClient,
) : BaseEffectViewModel<StakingState, StakingEvent, DialogAction>() {
    /**
     * All writes go through update, which reapplies its lambda until the compare-and-set succeeds,
     * so concurrent coroutines do not lose each other's changes.
     */
    private val state: MutableStateFlow<StakingState> = MutableStateFlow(StakingState())
    val stateFlow: StateFlow<StakingState> = state.asStateFlow()
    val eventFlow = effectFlow

    /** The transaction comes from the screen's argument, which the history row saved. */
    fun onScreenOpened(listener: StakedCoinDetailsListener) {
        handleAction(StakingEvent.ScreenStarted(listener.config))
    }

    fun handleAction(action: StakingEvent) {
        when (action) {
            is StakingEvent.ScreenStarted -> {
                // A null config leaves the state untouched.
                val screen = action.config ?: return

                // Replaces the transaction, currency code and wallet while copy keeps every other
                // field, such as isLoading.
                state.update {
                    it.copy(
                        transaction = StakingTransactionUiModel(
                            uuId = screen.uuid,
                            amount = screen.amount,
                            date = screen.date,
                            launch = screen.launch,
                            unstakingAvailableDate = screen.unstakingAvailableDate,
                            canUnstake = screen.canUnstake,
                            isRewardClaimAvailable = screen.isRewardClaimAvailable,
                            status = StakingTransactionStatus.fromValue(screen.status),
                        ),
                        currencyCode = screen.currencyCode,
                        userWalletUuid = screen.userWalletUuid,
                    )
                }
            }

            StakingEvent.UnstakeButtonClicked -> {
                // The click does nothing until the transaction's uuid and its wallet are known.
                val uid: String = stateFlow.value.transaction?.uuId ?: return
                val wallet: String = stateFlow.value.userWalletUuid ?: return

                launchBlock {
                    // On success the effect gets the returned data, or an empty value when it is
                    // null, plus a verifier that passes the entered codes to fetchBatch; on
                    // failure the business error text is shown if present, otherwise showMessage
                    // gets null.
                    when (val requested = cryptoRepository.fetchPair(wallet, uid)) {
                        is Result2.Success -> sendEffect(
                            codeConfirmation(requested.data.orEmpty(), { codes -> cryptoRepository.fetchBatch(codes) }) {
                                // Once the codes pass, the transaction is marked UNSTAKED.
                                state.update {
                                    // Only status changes; if the transaction is null at that
                                    // moment it stays null.
                                    it.copy(transaction = it.transaction?.copy(status = StakingTransactionStatus.UNSTAKED))
                                }
                                // The currency code is read when the message is built and falls
                                // back to an empty string.
                                showMessage(UiText.resource(R.string.coin_has_been_unstaked, state.value.currencyCode ?: ""), AlertVariant.INFORMATION)
                            }
                        )
                        is Result2.Failed -> showMessage(requested.businessError?.let { UiText.Str(it) })
                    }
                }
            }

            StakingEvent.ClaimRewardsButtonClicked -> {
                val uid: String = stateFlow.value.transaction?.uuId ?: return

                launchBlock {
                    // Each emission is handled in order: Loading sets isLoading, and both terminal
                    // states clear it before showing a message.
                    repository.execute(uid, viewModelScope).collect { result ->
                        when (result) {
                            is Resource.ResourceState.Loading -> state.update { it.copy(isLoading = true) }
                            // Once claimed, the transaction has no reward left to claim.
                            is Resource.ResourceState.ResourceSuccess -> {
                                state.update {
                                    it.copy(isLoading = false, transaction = it.transaction?.copy(isRewardClaimAvailable = false))
                                }
                                showMessage(UiText.resource(R.string.interest_collected_successfully), AlertVariant.SUCCESS)
                            }
                            is Resource.ResourceState.Failure -> {
                                state.update { it.copy(isLoading = false) }
                                // Called with no arguments, so nothing from the failure reaches
                                // the message.
                                showMessage()
                            }
                        }
                    }
                }
            }
        }
    }
}
