/*
 * Navigation holder for the merchants screen. It implements MerchantsNavigator by pushing shared
 * graphs onto the stack: details open the shared merchant detail graph and settings open the
 * shared creation settings graph, each wrapping the screen argument it receives.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

internal class MerchantsDestination(
    navRouter: NavRouter,
    kClass: KClass<Screen.Merchants>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Merchants>(navRouter, kClass, clearArgsOnRead), MerchantsNavigator {

    override fun navigateToMerchantDetails(details: Screen.MerchantDetails) {
        stack.navigate(SharedGraphs.SharedMerchantDetailGraph(details))
    }

    override fun navigateToMerchantSettings(settings: Screen.MerchantSettings) {
        stack.navigate(SharedGraphs.SharedMerchantCreationSettingsGraph(settings))
    }
}
