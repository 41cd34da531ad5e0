/*
 * Binds NavigableView to the WebhookLogs screen type without adding members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface WebhookLogsNavigation : NavigableView<Screen.WebhookLogs>
