package unnamed

import com.belvirel.corenavigation.Screen

class PaymentByLinkQrCodeScreen(navRouter: NavRouter, screenClass: ScreenTypeToken, clearArgs: Boolean) : BaseScreenHolder2<Screen.PaymentByLinkQrCode>(navRouter, screenClass, clearArgs), PaymentByLinkQrCodeCallbacks {
    
    /**
     * Closing goes through the router held by the screen's context.
     */
    override fun onClose() {
        context.router.close()
    }
}
