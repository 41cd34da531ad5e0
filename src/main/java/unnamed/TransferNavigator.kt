package unnamed

import com.belvirel.corenavigation.Screen

/** The transfer form's ways out: the success screen and the coin selection dialog. */
interface TransferNavigator : NavigableView<Screen.Transfer> {
    fun onTransferSuccess(transferSuccess: Screen.TransferSuccess?)

    fun onEvent(event: TransferEffect) {
        when (event) {
            is OpenTransferSuccess -> onTransferSuccess(event.screen)
            is SelectTransferCoin -> handleEffect(event.config)
        }
    }
}
