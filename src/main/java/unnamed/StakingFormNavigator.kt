package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Marker type that ties a navigable view to the StakingForm screen.
 */
interface StakingFormNavigator: NavigableView<Screen.StakingForm>
