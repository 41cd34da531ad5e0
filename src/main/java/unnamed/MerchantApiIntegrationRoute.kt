package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class MerchantApiIntegrationRoute(  origin: NavRouter, target: KClass<Screen.MerchantCreateApiIntegration>, clearArgsOnRead: Boolean   ) : BaseScreenHolder2<Screen.MerchantCreateApiIntegration>(  origin, target, clearArgsOnRead   ), MerchantDomainConfirmCallback {
    /**
     * Goes straight to the domain screen with no extra navigation options.
     */
    override fun confirmDomain(  domain: Screen.MerchantConfirmDomain   ) {
        navigator.navigate(domain) {}
    }
}
