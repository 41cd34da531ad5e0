package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * owner, key and useArguments go unchanged to BaseScreenHolder2 for Screen.Notifications.
 */
class NotificationsDestination(
    owner: NavRouter,
    key: KClass<Screen.Notifications>,
    useArguments: Boolean,
) : BaseScreenHolder2<Screen.Notifications>(
        owner,
        key,
        useArguments,
    ),
    NotificationsRoute2 {

    override fun handleEffect(link: MainNotificationsItemLinkModel) {
        openDeepLink(DeepLink(link.route ?: link.text))
    }
}
