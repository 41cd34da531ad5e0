package unnamed

import com.belvirel.corenavigation.Screen

/** Where PIN entry goes once it is over. */
internal sealed interface PinCodeEnterEffect {
    /** The PIN was right: on to what it guarded. */
    data object Navigate : PinCodeEnterEffect

    /** The PIN was right and is to be changed: on to PIN creation. */
    data class Open(val screen: Screen.PinCodeCreate) : PinCodeEnterEffect

    /** The PIN was forgotten and the session ended. */
    data object LoggedOut : PinCodeEnterEffect

    /** Ask for a fingerprint or face instead of the PIN. */
    data object ShowBiometric : PinCodeEnterEffect
}
