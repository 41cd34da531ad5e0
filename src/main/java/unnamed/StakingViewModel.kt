package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class StakingViewModel(
    private val repository: ClaimRewardsUseCase,
    private val cryptoRepository: CreateStakingUnfreezeUseCase,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker,
) : BaseEffectViewModel<StakingState, StakingEvent, StakingEffect>() {
    private val state: MutableStateFlow<StakingState> = MutableStateFlow(StakingState())
    private val stateFlow: StateFlow<StakingState> = state.asStateFlow()
    /**
     * Each id is drawn once per view model, giving the claim and unfreeze requests separate fixed
     * ids.
     */
    private val requestId: Long = IdGenerator.counter.getAndIncrement()
    private val unfreezeRequestId: Long = IdGenerator.counter.getAndIncrement()
    private val checkRequestId: Long = IdGenerator.counter.getAndIncrement()

    override fun handleAction(action: StakingEvent) {
        when (action) {
            is StakingEvent.ScreenStarted -> {
                // Without a config the event is ignored and the state keeps its defaults.
                val screen = action.config ?: return

                state.update {
                    val type =
                        StakingTypes.entries.firstOrNull { it.name == screen.stakingType }
                    it.copy(
                        transaction = StakingTransaction(
                            stakableCryptoStr = screen.stakableCryptoStr,
                            stakingCurrencyStr = screen.stakingCurrencyStr,
                            requestAmountStr = screen.requestAmountStr,
                            claimAmountStr = screen.claimAmountStr,
                            currentPriceStr = screen.currentPriceStr,
                            currentPriceCurrencyStr = screen.currentPriceCurrencyStr,
                            imageUrl = screen.imageUrl,
                            stakingType = type,
                            remainedToUnstakeDateTime = screen.remainedToUnstakeDateTime,
                        ),
                        currencyCodeNetworkId = screen.currencyCodeNetworkId,
                    )
                }
            }

            StakingEvent.UnstakeButtonClicked -> {
                // The click does nothing until the transaction and its uuid are both non-null.
                val uid: String =
                    stateFlow.value.transaction?.uuid ?: return

                // unfreezeRequestId is reused for every click, so the SKIP strategy applies across
                // repeated taps.
                requestWithFlowDataLatest(
                    flow = cryptoRepository.createUnfreeze(
                        request = CreateStakingUnfreezeData(uuid = uid),
                        coroutineScope = viewModelScope
                    )
                        .onEach {
                            // On each emission the type is switched to UNFREEZING before the
                            // portfolio update effect is sent. A null transaction stays null.
                            state.update {
                                it.copy(
                                    transaction = it.transaction?.copy(
                                        stakingType = StakingTypes.UNFREEZING
                                    )
                                )
                            }
                            sendEffect(StakingEffect.UpdatePortfolio)
                        },
                    id = unfreezeRequestId,
                    strategy = RequestStrategy.SKIP,
                )
            }

            StakingEvent.ClaimRewardsButtonClicked -> {
                val uid: String =
                    stateFlow.value.transaction?.uuid ?: return

                requestWithFlowDataLatest(
                    flow = repository.claimRewards(uid, viewModelScope)
                        .onEach {
                            // Same as the unfreeze flow, but the type becomes CLAIMING_REWARDS.
                            // The effect is sent from a second onEach, after the state update.
                            state.update {
                                it.copy(
                                    transaction = it.transaction?.copy(
                                        stakingType = StakingTypes.CLAIMING_REWARDS
                                    )
                                )
                            }
                        }
                        .onEach {
                            sendEffect(StakingEffect.UpdatePortfolio)
                        },
                    id = requestId,
                    strategy = RequestStrategy.SKIP,
                )
            }
        }
    }
}
