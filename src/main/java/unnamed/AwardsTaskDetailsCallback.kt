package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation callback bound to the awards task details screen.
 */
interface AwardsTaskDetailsCallback : NavigableView<Screen.AwardsTaskDetails>
