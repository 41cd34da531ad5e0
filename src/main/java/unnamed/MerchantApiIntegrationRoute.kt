package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class MerchantApiIntegrationRoute(  origin: NavRouter, screenClass: KClass<Screen.MerchantCreateApiIntegration>, clearArgsOnRead: Boolean   ) : BaseScreenHolder2<Screen.MerchantCreateApiIntegration>(  origin, screenClass, clearArgsOnRead   ), MerchantDomainConfirmCallback {
    /**
     * Opens the domain confirmation graph (the domain screen is registered only inside it) with no
     * extra navigation options.
     */
    override fun confirmDomain(  domain: Screen.MerchantConfirmDomain   ) {
        navigator.navigate(RootGraphs.SettingsMerchantConfirmDomainGraph(domain)) {}
    }

    /** A created project closes the form: the merchant's settings show again, with the new key. */
    override fun onEvent(event: ProjectCreationEvent) {
        when (event) {
            ProjectCreationEvent.ProjectCreated -> navigateBack()
        }
    }
}
