/*
 * Passes the router, screen type and arg-clearing flag to its base holder and adds the handler
 * interface with no extra code.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class ReadyToScanQrCodeView constructor(
    navRouter: NavRouter,
    screenType: KClass<Screen.ReadyToScanQrCode>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ReadyToScanQrCode>(navRouter, screenType, clearArgsOnRead),
    ReadyToScanQrCodeHandler
