package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties the handler to the ReadyToScanQrCode screen type through Navigable.
 */
interface ReadyToScanQrCodeHandler : Navigable<Screen.ReadyToScanQrCode>
