package unnamed

import com.belvirel.corenavigation.Screen

/**
 * The receive screen's ways out. onEvent carries out one of ReceiveViewModel's one-off events: the
 * QR code, a new address, KYC, an on-ramp, or the wallet selection dialog.
 */
interface ReceiveScreenContract : NavigableView<Screen.Receive> {
    fun onGenerateAddress(address: Screen.GenerateAddress)

    fun onReadyToScanQrCode(code: Screen.ReadyToScanQrCode)

    fun onSettingsKycVerification(verification: Screen.SettingsKycVerification)

    fun onReceiveViaRamp(ramp: Screen.ReceiveViaRamp)

    fun onEvent(event: ReceiveAction) {
        when (event) {
            is ShowQr -> onReadyToScanQrCode(event.config)
            is GenerateAddress -> onGenerateAddress(event.config)
            is KycVerification -> onSettingsKycVerification(event.config)
            is ReceiveViaRamp -> onReceiveViaRamp(event.config)
            is WalletSelectionDialog -> handleEffect(event.config)
        }
    }
}
