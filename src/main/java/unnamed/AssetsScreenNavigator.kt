package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigator for the Screen.Assets view: back, and the request to list a new coin.
 */
interface AssetsScreenNavigator : NavigableView<Screen.Assets> {
    fun goBack()

    fun navigateToAddCoinRequest()
}
