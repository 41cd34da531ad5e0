package unnamed

import com.belvirel.corenavigation.Screen

/**
 * PIN entry: what the screen is for ([mode], set from the route's config), the digits typed so
 * far, and whether biometrics may stand in for them.
 */
internal data class PinCodeEnterState(
    val mode: PinCodeMode? = null,
    val targetScreen: Screen? = null,
    val isLockScreen: Boolean = false,
    val biometricRequested: Boolean = false,
    val isLoading: Boolean = false,
    val pin: String = "",
    val biometricAvailable: Boolean? = null,
    val keypadState: PinStatus = PinStatus.Idle,
) {
    enum class PinCodeMode { ENTER, CHANGE }
}
