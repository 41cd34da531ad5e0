/*
 * Binds NavigableView to the support chat screen type, adding no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SupportChatNavigation : NavigableView<Screen.SupportChat>
