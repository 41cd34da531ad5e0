package unnamed

import com.belvirel.corenavigation.Screen

/** The loader's one-off decisions: where to go from the start. */
sealed interface LoaderEffect {
    data class NavigatePinEnter(val screen: Screen.PinCodeEnter) : LoaderEffect

    data class NavigatePinCreate(val screen: Screen.PinCodeCreate) : LoaderEffect

    /** No token: neither PIN screen applies. */
    data object Skip : LoaderEffect
}
