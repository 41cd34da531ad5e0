package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The webhook logs screen's navigator: it reads the payment from the saved Screen.WebhookLogs and
 * closes by going back.
 */
class WebhookLogsNavigator(
    router: NavRouter,
    screenClass: KClass<Screen.WebhookLogs>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.WebhookLogs>(router, screenClass, clearArgsOnRead), WebhookLogsNavigation
