/*
 * Navigable view bound to the active-sessions security settings screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SecuritySessionsListener : NavigableView<Screen.SettingsSecurityActiveSessions> {

}
