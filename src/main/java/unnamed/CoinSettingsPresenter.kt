package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Ties BaseScreenHolder2 to Screen.CoinSettings: a coin's parameters open on the coin settings
 * graph, above the list.
 */
class CoinSettingsPresenter(
    navRouter: NavRouter,
    screenKey: KClass<Screen.CoinSettings>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.CoinSettings>(navRouter, screenKey, clearArgsOnRead),
    CoinSettingsNavigator {

    override fun navigateToMerchantCurrencyParams(params: Screen.MerchantCurrencyParams) {
        stack.navigate(params)
    }
}
