package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The staking offers (v2/staking/info): loaded once, at construction. A tapped offer is sent as an
 * OfferLinkClick effect for the screen's navigator.
 */
class StakingOffersViewModel(
    getStakingInfo: GetStakingInfoUseCase,
) : BaseEffectViewModel<OffersState, Any, OfferLinkClick>() {

    private val mutableState = MutableStateFlow(OffersState())
    val state: StateFlow<OffersState> = mutableState.asStateFlow()

    init {
        scope.launch {
            getStakingInfo.execute(Unit, scope).collect { result ->
                if (result is Resource.ResourceState.ResourceSuccess) {
                    // A period is shown as "N days"; a missing one stays null.
                    val offers = result.data.serviceHolder.orEmpty().map { offer ->
                        OfferModel(offer.apr, offer.currencyCode, offer.currencyIconUrl, offer.periodDays?.let { "$it days" })
                    }
                    mutableState.update { it.copy(offers = offers) }
                }
            }
        }
    }
}
