/*
 * Navigable view contract taking a domain confirmation screen and project creation events.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface MerchantDomainConfirmCallback : NavigableView<Screen.MerchantCreateApiIntegration> {
    fun confirmDomain(screen: Screen.MerchantConfirmDomain)

    fun onEvent(event: ProjectCreationEvent)
}
