package unnamed

import com.belvirel.corenavigation.Screen

interface PinCodeCreateCallback : NavigableView<Screen.PinCodeCreate> {
    /**
     * Adds a back action to the handler for the PinCodeCreate screen.
     */
    override fun navigateBack()

    /** Once logged out from PIN creation. */
    fun navigateToSignIn()
}
