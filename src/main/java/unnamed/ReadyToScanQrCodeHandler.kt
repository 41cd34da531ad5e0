package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties the handler to the ReadyToScanQrCode screen type through NavigableView.
 */
interface ReadyToScanQrCodeHandler : NavigableView<Screen.ReadyToScanQrCode>
