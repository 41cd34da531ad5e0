/*
 * A closed set of staking events: two click singletons and a screen-start event carrying an
 * optional config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface StakingEvent {
    data object UnstakeButtonClicked : StakingEvent
    data object ClaimRewardsButtonClicked : StakingEvent

    data class ScreenStarted(val config: Screen.StakedCoinDetails?) : StakingEvent
}
