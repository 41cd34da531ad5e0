package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Adds no behaviour of its own. All handling comes from BaseScreenHolder2.
 */
class KycVerificationScreenHolder(
    navRouter: NavRouter,
    key: KClass<Screen.SettingsKycVerification>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SettingsKycVerification>(navRouter, key, clearArgsOnRead),
    SettingsKycVerificationView {
}
