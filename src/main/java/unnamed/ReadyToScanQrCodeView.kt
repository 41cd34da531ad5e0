package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Holder for the ReadyToScanQrCode screen; arguments go unchanged to the base holder.
 */
class ReadyToScanQrCodeView constructor(
    navRouter: NavRouter,
    screenType: U81<*>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ReadyToScanQrCode>(navRouter, screenType, clearArgsOnRead),
    ReadyToScanQrCodeHandler
