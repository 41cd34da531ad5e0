/*
 * Navigable view contract bound to the confirm-domain-success screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface ConfirmDomainSuccessHandler : NavigableView<Screen.ConfirmDomainSuccess>
