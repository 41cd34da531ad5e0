package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation callback bound to the awards task details screen; a task's link opens through
 * openDeepLink.
 */
interface AwardsTaskDetailsCallback : NavigableView<Screen.AwardsTaskDetails> {
    fun openDeepLink(deepLink: DeepLink?)
}
