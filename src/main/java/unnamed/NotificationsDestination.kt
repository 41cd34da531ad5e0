/*
 * Screen holder for notifications that turns a tapped item link into a deep link.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * owner, key and clearArgsOnRead go unchanged to BaseScreenHolder2 for Screen.Notifications.
 */
class NotificationsDestination(
    owner: NavRouter,
    key: KClass<Screen.Notifications>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Notifications>(
        owner,
        key,
        clearArgsOnRead,
    ),
    NotificationsRoute2 {

    override fun handleEffect(link: MainNotificationsItemLinkModel) {
        // route wins when it is non-null; otherwise the link text is the target.
        openDeepLink(DeepLink(link.route ?: link.text))
    }
}
