package unnamed

import com.belvirel.corenavigation.Screen

interface TransferSuccessCallback : NavigableView<Screen.TransferSuccess> {
    /**
     * Invoked once the success view for Screen.TransferSuccess is dismissed.
     */
    fun onSuccessDismissed()
}
