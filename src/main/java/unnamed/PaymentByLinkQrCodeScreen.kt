package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class PaymentByLinkQrCodeScreen(navRouter: NavRouter, screenClass: KClass<Screen.PaymentByLinkQrCode>, clearArgs: Boolean) : BaseScreenHolder2<Screen.PaymentByLinkQrCode>(navRouter, screenClass, clearArgs), PaymentByLinkQrCodeCallbacks {
    
    /**
     * Closing goes through the router held by the screen's context.
     */
    override fun onClose() {
        context.router.close()
    }
}
