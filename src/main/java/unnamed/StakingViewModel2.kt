/*
 * Loads staking details once when created and keeps them as screen state in a StateFlow. The init
 * block subscribes to the use case's flow. Every emitted state passes first through
 * StakingSuccessCollector, which maps a successful result into plans, coins and portfolio. It then
 * passes through StakingFailureCollector, which only clears the loading flag on a failure that was
 * not cancelled. uiState is the writable source that both collectors update, and state exposes the
 * same values read-only.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class StakingViewModel2(
    getStakingDetailsByAssetIdUseCase: GetStakingDetailsByAssetIdUseCase,
) :
    BaseEffectViewModel<StakingUiState, Any, Any>() {
    /**
     * Both collectors write here through update, which applies each change atomically against the
     * latest value.
     */
    val uiState = MutableStateFlow(StakingUiState())
    val state = uiState.asStateFlow()

    private class StakingSuccessCollector(
        private val viewModel: StakingViewModel2,
    ) : suspend (Resource.ResourceState<StakingInfo, String>) -> Unit {
        override suspend fun invoke(result: Resource.ResourceState<StakingInfo, String>) {
            when (result) {
                is Resource.ResourceState.ResourceSuccess -> {
                    // A plan's APR string becomes a Float, or null when it does not parse. Missing
                    // plans, coins or portfolio stay null in StakingData.
                    val mapState = result.data
                    viewModel.uiState.update { prevState ->
                        prevState.copy(
                            isLoading = false,
                            dataState = StakingData(
                                mapState.plans?.map { plan ->
                                    StakingPlan(
                                        plan.currency,
                                        plan.title,
                                        plan.icon,
                                        plan.apr?.let { amount -> amount.toFloatOrNull() }
                                    )
                                },
                                mapState.coins?.map { coin ->
                                    StakingCoinItem(
                                        coin.name,
                                        coin.icon,
                                        null
                                    )
                                },
                                mapState.portfolio?.let { portfolio ->
                                    val stakingDetails = mapState.coins ?: emptyList()
                                    val stakingTransactions = portfolio.assets ?: emptyList()

                                    // Coins are indexed by name so that each asset can find its
                                    // icon by currency. With duplicate names the last coin wins,
                                    // and an asset with no matching coin gets a null lookup.
                                    val stakingDetailsMap =
                                        stakingDetails.associateBy { it.name }

                                    // Entries are ordered by parsed amount, largest first. Amounts
                                    // "5", "abc" and "12.5" come out as 12.5, 5.0 and 0.0.
                                    val mappedTransactions = stakingTransactions.map {
                                        // apy holds the asset's amount parsed as a Double. A
                                        // missing or unparsable value becomes 0.0.
                                        val apy = it.amount?.let { apy ->
                                            apy.toDoubleOrNull()
                                        } ?: 0.0

                                        PortfolioEntry(
                                            CoinIcon(stakingDetailsMap[it.currency]),
                                            apy,
                                            it.currency?.let { name -> UiText.Str(name) }.orEmpty(),
                                        )
                                    }.sortedByDescending { it.amount }

                                    // These keep the raw currency and amount values, unsorted, and
                                    // are null when the portfolio has no asset list.
                                    val details =
                                        portfolio.assets?.map { StakedAsset(it.currency, it.amount) }

                                    // The last argument is the number of coins, which is zero when
                                    // the coin list is missing.
                                    StakingPortfolio(
                                        portfolio.totalAmount,
                                        portfolio.totalProfit,
                                        portfolio.currency,
                                        portfolio.isActive,
                                        details,
                                        portfolio.updatedAt?.let { formatDate(it) },
                                        portfolio.period,
                                        mappedTransactions,
                                        stakingDetails.size,
                                    )
                                }
                            )
                        )
                    }
                }
                is Resource.ResourceState.Loading -> {}
                is Resource.ResourceState.Failure -> {}
            }
        }
    }

    private class StakingFailureCollector(
        private val viewModel: StakingViewModel2,
    ) : suspend (Resource.ResourceState<StakingInfo, String>) -> Unit {
        override suspend fun invoke(result: Resource.ResourceState<StakingInfo, String>) {
            when (result) {
                is Resource.ResourceState.Loading -> {}
                is Resource.ResourceState.ResourceSuccess -> {}
                is Resource.ResourceState.Failure -> {
                    // Cancelled failures leave the state untouched. Other failures only end
                    // loading and keep any data already shown.
                    if (!result.isCancelled) {
                        viewModel.uiState.update { prevState ->
                            prevState.copy(isLoading = false)
                        }
                    }
                }
            }
        }
    }


    /**
     * For each state the success collector runs before the failure collector. Neither handles
     * Loading, and nothing here sets isLoading to true.
     */
    init {
        getStakingDetailsByAssetIdUseCase.execute(Unit, scope)
                .onEach(StakingSuccessCollector(viewModel = this))
                .onEach(StakingFailureCollector(viewModel = this)).collectFlow()
    }
}
