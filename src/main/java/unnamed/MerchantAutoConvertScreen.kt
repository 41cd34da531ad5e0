package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Registers the merchant auto-convert settings graph with the default transitions. buildHandler returns the same handler instance on every call.
 */
class MerchantAutoConvertScreen : RouteBase(RootGraphs.SettingsMerchantAutoConvertGraph.DEFAULT) {

    /**
     * Registers SettingsMerchantAutoConvert (the merchant's auto-convert pairs and the fast
     * auto-convert, with the sheets they open) on the AutoConvertSettingsNavigator binding.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SettingsMerchantAutoConvert::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.SettingsMerchantAutoConvert::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<AutoConvertSettingsNavigator>(entry.router) }
            val sheetHost = remember { BottomSheetHost() }
            CompositionLocalProvider(LocalBottomSheetController provides sheetHost) {
                AutoConvertScreen(navigator)
            }
            sheetHost.Sheet()
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
