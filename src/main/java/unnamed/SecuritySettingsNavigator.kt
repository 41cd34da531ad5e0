package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Routes security-settings actions; every route maps errors and info messages through withNavError
 * and withNavInfo before handling success.
 */
internal class SecuritySettingsNavigator(
    navigator: NavRouter,
    graph: U81<Screen.SettingsSecurity>,
    skipDeeplinkHandler: Boolean
) : BaseScreenHolder2<Screen.SettingsSecurity>(navigator, graph, skipDeeplinkHandler), SecurityScreenNavigator {
    /**
     * Success forwards result.data here, while some other routes forward result.result; the field
     * differs by result type.
     */
    override fun openTwoFa(screen: Screen.SecurityTwoFa) {
        store.navigate(screen) { result: RFactory2 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.data) }
        }
    }

    /**
     * Back is a navigation to the fixed Screen.SecureWallets destination.
     */
    override fun goBack() {
        store.navigate(Screen.SecureWallets) { result: RFactory ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.data) }
        }
    }

    override fun openSecuritySettings() {
        store.navigate(Screen.SecurityPassword) { result: RFactory3 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.result) }
        }
    }

    override fun openNotifications(screen: Screen.SettingsNotifications) {
        store.navigate(screen) { result: RFactory4 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.result) }
        }
    }

    override fun openOauthLogin() {
        store.navigate(Screen.AddressWhitelist) { result: RFactory5 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.result) }
        }
    }

    override fun openChangePassword() {
        store.navigate(Screen.Authorization) { result: RFactory6 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.data) }
        }
    }

    override fun openEmailPhone(screen: Screen.EmailPhone) {
        store.navigate(screen) { result: RFactory7 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.result) }
        }
    }

    /**
     * Unlike the other routes, this goes through resultMapper into the root EnterPinCodeGraph
     * wrapping the given screen.
     */
    override fun openPinCode(screen: Screen.PinCodeEnter) {
        resultMapper.navigate(RootGraphs.EnterPinCodeGraph(screen)) { result: RFactory8 ->
            result.setError { it.withNavError() }
            result.setInfo { it.withNavInfo() }
            result.setSuccess { navigateSuccess(result.result) }
        }
    }
}
