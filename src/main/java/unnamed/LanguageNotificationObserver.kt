/*
 * Binds NavigableView to the Screen.LanguageNotification destination and adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface LanguageNotificationObserver : NavigableView<Screen.LanguageNotification>
