package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The AutoConvertSettingsNavigator binding (NavArgsBuilder(6)): the holder base for
 * Screen.SettingsMerchantAutoConvert, with no behaviour of its own.
 */
class AutoConvertSettingsPresenter(
    router: NavRouter,
    key: KClass<Screen.SettingsMerchantAutoConvert>?,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SettingsMerchantAutoConvert>(router, key, clearArgsOnRead), AutoConvertSettingsNavigator
