/*
 * View type that can be navigated to the NotificationsEnable screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface NotificationsEnableRoute : NavigableView<Screen.NotificationsEnable>
