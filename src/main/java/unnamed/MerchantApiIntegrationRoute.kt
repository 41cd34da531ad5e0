package unnamed

import com.belvirel.corenavigation.Screen

class MerchantApiIntegrationRoute(  origin: ScreenOwner, target: ScreenKey, clearArgsOnRead: Boolean   ) : ScreenReceiver<Screen.MerchantCreateApiIntegration>(  origin, target, clearArgsOnRead   ), MerchantDomainConfirmCallback {
    /**
     * Goes straight to the domain screen with no extra navigation options.
     */
    override fun confirmDomain(  domain: Screen.MerchantConfirmDomain   ) {
        navigator.navigate(domain) {}
    }
}
