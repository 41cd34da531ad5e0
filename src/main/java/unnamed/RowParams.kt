package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the staking offers screen. */
interface RowParams : NavigableView<Screen.StakingOffers> {
    fun openStakingForm(form: Screen.StakingForm)

    /** A tapped offer opens the staking form (it takes no arguments). */
    fun onEffect(effect: OfferLinkClick) = openStakingForm(Screen.StakingForm.DEFAULT)
}
