package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the staking offers screen. */
interface RowParams : NavigableView<Screen.StakingOffers> {
    fun openStakingForm(form: Screen.StakingForm)
}
