package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class ApiWhitelistPresenter(
    navRouter: NavRouter,
    store: KClass<Screen.ApiWhitelist>,
    globalMiddleware: Boolean
) : BaseScreenHolder2<Screen.ApiWhitelist>(navRouter, store, globalMiddleware), ApiWhitelistView {

    /**
     * Navigates to the AddIpWhitelist screen.
     */
    override fun navigateToApiWhiteList() {
        navigator.navigate(Screen.AddIpWhitelist)
    }
}
