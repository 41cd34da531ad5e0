/*
 * Navigation event that carries the webhook logs screen's config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class WebHookLogs(val config: Screen.WebhookLogs) : NavEvent
