package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class ApiWhitelistPresenter(
    navRouter: NavRouter,
    screenClass: KClass<Screen.ApiWhitelist>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.ApiWhitelist>(navRouter, screenClass, clearArgsOnRead), ApiWhitelistView {

    /**
     * Navigates to the AddIpWhitelist screen, on the whitelist graph's own stack.
     */
    override fun navigateToApiWhiteList() {
        stack.navigate(Screen.AddIpWhitelist)
    }
}
