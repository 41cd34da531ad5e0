package unnamed

import com.belvirel.corenavigation.Screen

interface PinCodeCreateCallback : ScreenHandler<Screen.PinCodeCreate> {
    /**
     * Adds a back action to the handler for the PinCodeCreate screen.
     */
    fun navigateBack()
}
