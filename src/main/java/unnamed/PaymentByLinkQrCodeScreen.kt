package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class PaymentByLinkQrCodeScreen(navRouter: NavRouter, screenClass: KClass<Screen.PaymentByLinkQrCode>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.PaymentByLinkQrCode>(navRouter, screenClass, clearArgsOnRead), PaymentByLinkQrCodeCallbacks {
    
    /**
     * Closing pops the whole payment-by-link graph off the root stack, back to the merchant's
     * details that opened it.
     */
    override fun popUpToMerchantDetail() {
        navigator.controller.popBackStack(RootGraphs.PaymentByLinkGraph.DEFAULT.name, true)
    }
}
