/*
 * Navigation contract for the awards screen, adding a way to open one task's details.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface AwardsNavigator : NavigableView<Screen.Awards> {
    fun openTaskDetails(awardsTaskDetails: Screen.AwardsTaskDetails)
}
