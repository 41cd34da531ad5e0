package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant coin settings graph. buildHandler returns the same handler instance on every call.
 */
class MerchantCoinSettingsScreen : RouteBase(RootGraphs.SettingsMerchantCoinSettingsGraph.DEFAULT) {

    /**
     * Registers CoinSettings (the merchant's coins, with the help sheet its help icon opens) on the
     * CoinSettingsNavigator binding, and MerchantCurrencyParams (a coin's, or all coins', discount or
     * commission) that it opens above itself, on the CoinParamsScreenConfig binding.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.CoinSettings::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.CoinSettings::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<CoinSettingsNavigator>(entry.router) }
            val helpController = remember { HelpController() }
            CompositionLocalProvider(LocalHelpController provides helpController) {
                MerchantSettingsCoinSettingsRoute(navigator)
            }
            helpController.Sheet()
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.MerchantCurrencyParams::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.MerchantCurrencyParams::class.qualifiedName!!) {
            val config = remember { navigatorFor<CoinParamsScreenConfig>(entry.router) }
            MerchantSettingsCoinParamsRoute(config)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
