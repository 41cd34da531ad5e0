package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The TwoFactorSettingsNavigator binding: the switch opens the enabling of the authenticator app
 * (Screen.SecurityEnableTwoFa) on the same stack.
 */
class TwoFactorSettingsPresenter(
    router: NavRouter,
    screen: KClass<Screen.SecurityTwoFa>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SecurityTwoFa>(router, screen, clearArgsOnRead), TwoFactorSettingsNavigator {

    override fun onEvent(effect: SwitchInfoEffect) {
        stack.navigate(Screen.SecurityEnableTwoFa)
    }
}
