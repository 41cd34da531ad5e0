/*
 * Routes the merchant settings screen to its sub-screens. Each of the nine open methods except
 * openMerchantBrandChanging wraps the given screen in a RootGraphs destination and navigates with
 * navigator. openMerchantBrandChanging pushes the bare screen through stack instead. Neither
 * navigator nor stack is declared here; both come from the supertypes. All nine methods repeat the
 * same popUpTo block keyed on MerchantsGraph's name, so a change to that rule has to be made in
 * each one.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * All three constructor arguments pass unchanged to BaseScreenHolder2, with
 * Screen.MerchantSettings as its type parameter.
 */
class MerchantSettingsDestination(
    router: NavRouter,
    kClass: KClass<Screen.MerchantSettings>,
    shouldClearArgumentsWhenRead: Boolean,
) : MerchantSettingsRouter, BaseScreenHolder2<Screen.MerchantSettings>(
    router,
    kClass,
    shouldClearArgumentsWhenRead
) {
    /**
     * Every destination here is opened above MerchantsGraph: entries above it are popped,
     * MerchantsGraph itself stays, and the popped state is saved.
     */
    override fun openMerchantCreateApiIntegration(screen: Screen.MerchantCreateApiIntegration) {
        navigator.navigate(RootGraphs.SettingsMerchantApiIntegrationGraph(screen)) {
            // popUpTo matches by route string, so this works only if MerchantsGraph was registered
            // under exactly its name.
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                // saveState stores the state of the popped entries so that a later navigate with
                // restoreState can bring them back; none of these calls sets restoreState.
                saveState = true
            }
        }
    }

    override fun openSourceOfRate(screen: Screen.SourceOfRate) {
        navigator.navigate(RootGraphs.SettingsMerchantSourceOfRateGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openSettingsMerchantApiIntegration(screen: Screen.SettingsMerchantApiIntegration) {
        navigator.navigate(RootGraphs.SettingsMerchantApiIntegrationOverviewGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openCoinSettings(screen: Screen.CoinSettings) {
        navigator.navigate(RootGraphs.SettingsMerchantCoinSettingsGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openMerchantBrandPreview(screen: Screen.MerchantBrandPreview) {
        navigator.navigate(RootGraphs.PreviewPayformGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openMerchantBrandChanging(screen: Screen.MerchantBrandChanging) {
        // Unlike its siblings, this passes the screen itself to stack.navigate instead of wrapping
        // it in a RootGraphs graph for navigator.
        stack.navigate(screen) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openPaymentAccuracy(screen: Screen.PaymentAccuracy) {
        navigator.navigate(RootGraphs.SettingsMerchantPaymentAccuracyGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openSettingsMerchantAutoConvert(screen: Screen.SettingsMerchantAutoConvert) {
        navigator.navigate(RootGraphs.SettingsMerchantAutoConvertGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }

    override fun openMerchantConfirmDomain(screen: Screen.MerchantConfirmDomain) {
        navigator.navigate(RootGraphs.SettingsMerchantConfirmDomainGraph(screen)) {
            popUpTo(RootGraphs.MerchantsGraph.name) {
                inclusive = false
                saveState = true
            }
        }
    }
}
