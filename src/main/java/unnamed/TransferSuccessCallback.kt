package unnamed

import com.belvirel.corenavigation.Screen

interface TransferSuccessCallback : NavigableView<Screen.TransferSuccess> {
    /**
     * Invoked once the success view for Screen.TransferSuccess is dismissed.
     */
    fun onSuccessDismissed()

    /** Back to the transfer form, for another transfer. */
    fun navigateToSendAgain()
}
