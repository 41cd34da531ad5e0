package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the notifications screen (NotificationsRoute is the notifications graph). */
interface NotificationsRoute2 : NavigableView<Screen.Notifications>
