package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the API IP whitelist screen: adding an address. */
interface ApiWhitelistView : NavigableView<Screen.ApiWhitelist> {
    fun navigateToApiWhiteList()
}
