package unnamed

import com.belvirel.corenavigation.Screen

class PaymentByLinkRouter(
    router: NavRouter,
    screenType: ScreenType,
    enabled: Boolean) : BaseScreenHolder2<Screen.PaymentByLink>(
    router, screenType, enabled
), PaymentByLinkNavigator {

    /**
     * Navigates to the QR code screen using this holder's stack.
     */
    override fun showQrCode(code: Screen.PaymentByLinkQrCode) {
        NavigationCommands.navigate(this.stack, code)
    }
}
