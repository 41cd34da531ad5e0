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
            val navigator = remember {
                @Suppress("UNCHECKED_CAST")
                val binding = (HandlerRegistry.handlers as Map<*, *>)[CoinSettingsNavigator::class] as ((NavRouter) -> Any?)?
                binding?.invoke(entry.router) as? CoinSettingsNavigator
                    ?: error("No ScreenNavigator binding found for class: " + CoinSettingsNavigator::class.simpleName)
            }
            val helpController = remember { HelpController() }
            CompositionLocalProvider(LocalHelpController provides helpController) {
                MerchantSettingsCoinSettingsRoute(navigator)
            }
            helpController.Sheet()
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.MerchantCurrencyParams::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.MerchantCurrencyParams::class.qualifiedName!!) {
            val config = remember {
                @Suppress("UNCHECKED_CAST")
                val binding = (HandlerRegistry.handlers as Map<*, *>)[CoinParamsScreenConfig::class] as ((NavRouter) -> Any?)?
                binding?.invoke(entry.router) as? CoinParamsScreenConfig
                    ?: error("No ScreenNavigator binding found for class: " + CoinParamsScreenConfig::class.simpleName)
            }
            MerchantSettingsCoinParamsRoute(config)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
