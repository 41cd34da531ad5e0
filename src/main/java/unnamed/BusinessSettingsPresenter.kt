package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * The business settings menu's navigator: the API whitelist and the auto-withdrawal list are graphs
 * of the root; the payout API key opens on the settings graph's stack.
 */
class BusinessSettingsPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.BusinessSettings>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.BusinessSettings>(router, screenClass, clearArgsOnRead), SettingsNavigator {

    override fun navigateToApiWhitelist() {
        navigator.navigate(RootGraphs.ApiWhitelistGraph)
    }

    override fun navigateToPayoutApi() {
        stack.navigate(Screen.PayoutApi)
    }

    override fun navigateToAutoWithdrawalWhitelist() {
        navigator.navigate(RootGraphs.AutoWithdrawalWhitelistGraph)
    }
}
