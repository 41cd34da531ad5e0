/*
 * Navigator for the PaymentByLink screen. It shows a QR code by navigating the inherited stack to
 * the given PaymentByLinkQrCode screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class PaymentByLinkRouter(
    router: NavRouter,
    screenType: KClass<Screen.PaymentByLink>,
    clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.PaymentByLink>(
    router, screenType, clearArgsOnRead
), PaymentByLinkNavigator {

    override fun showQrCode(code: Screen.PaymentByLinkQrCode) {
        stack.navigate(code)
    }
}
