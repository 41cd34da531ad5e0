/*
 * Loads the staking overview once, from init, by collecting the use case's flow in the view
 * model's scope. Each result is folded into a single state flow that screens read through uiState.
 * A Loading result only raises the flag and keeps earlier data; a success replaces the whole state
 * with freshly mapped data; a failure lowers the flag, keeps old data and posts the error as a
 * message. toState turns the server DTO into the screen model.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * The staking overview (MyHoldingsScreen), read from the server when the view model is made: the
 * user's staked total and rewards, the coins staked and the offers (coin and yearly rate).
 */
class StakingMainViewModel(
    private val stakingInfo: GetStakingInfoUseCase,
) : BaseEffectViewModel<StakingMainState, Unit, Unit>() {
    private val stateFlow = MutableStateFlow(StakingMainState())
    val uiState: StateFlow<StakingMainState> = stateFlow.asStateFlow()

    init {
        launchBlock {
            stakingInfo.execute(Unit, scope).collect { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> stateFlow.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.ResourceSuccess -> stateFlow.update { StakingMainState(isLoading = false, data = result.data.toState()) }
                    is Resource.ResourceState.Failure -> {
                        stateFlow.update { it.copy(isLoading = false) }
                        // The flag must drop here as well, or the screens would keep their loading
                        // look after a failure. A null error passes a null text to showMessage.
                        showMessage(result.error?.let { UiText.Str(it) })
                    }
                }
            }
        }
    }

    /**
     * Coins and offers without a currency code are dropped, and the currency prefers the symbol to
     * the code. An offer's title joins the code and the rate plus "%": code XYZ with apr 5 gives
     * "XYZ 5%", and with no apr just "XYZ". A null offers list stays null, while a null staked
     * list becomes empty.
     */
    private fun StakingOverviewDto.toState() = StakingMainState.Data(
        summary = StakingMainState.Summary(
            currency = userStaked?.currencySymbol ?: userStaked?.currencyCode,
            totalAmount = userStaked?.staked,
            totalRewards = userStaked?.totalReward,
            stakings = staked.orEmpty().mapNotNull { coin ->
                coin.currencyCode?.let { StakingMainState.StakedCoin(it, coin.currencyIconUrl, coin.staked) }
            },
        ),
        offers = serviceHolder?.mapNotNull { offer ->
            offer.currencyCode?.let { code ->
                StakingMainState.Offer(
                    id = code,
                    imageUrl = offer.currencyIconUrl,
                    title = listOfNotNull(code, offer.apr?.let { "$it%" }).joinToString(" "),
                    progress = null,
                )
            }
        },
    )
}
