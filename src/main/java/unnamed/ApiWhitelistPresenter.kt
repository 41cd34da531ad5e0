package unnamed

import com.belvirel.corenavigation.Screen

class ApiWhitelistPresenter(
    navRouter: NavRouter,
    store: Store,
    globalMiddleware: Boolean
) : BaseScreenHolder2<Screen.ApiWhitelist>(navRouter, store, globalMiddleware), ApiWhitelistContract {

    /**
     * Navigates to the AddIpWhitelist screen with options built from 1 instead of repeating a
     * load.
     */
    override fun onRetry() {
        navigator.produceAction(Screen.AddIpWhitelist, ScreenNavigationOptions(1))
    }
}
