/*
 * Holds the StakingOffers screen and opens a staking form by navigating to StakingFormGraph with
 * the given form.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

internal class StakingOffersHandler(
    rootNavController: NavRouter,
    screenClass: KClass<Screen.StakingOffers>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.StakingOffers>(rootNavController, screenClass, clearArgsOnRead), RowParams {
    override fun openStakingForm(form: Screen.StakingForm) = navigator.navigate(
        RootGraphs.StakingFormGraph(form)
    ) {
        // Avoids stacking a second copy of the destination when it is already on top.
        launchSingleTop = true
    }
}
