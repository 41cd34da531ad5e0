package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the notifications screen (NotificationsRoute is the notifications graph). */
interface NotificationsRoute2 : NavigableView<Screen.Notifications> {

    /** A notification's link was tapped: its route (or its address) opens as a deep link. */
    fun handleEffect(link: MainNotificationsItemLinkModel)
}
