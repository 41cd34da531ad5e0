package unnamed

import com.belvirel.corenavigation.Screen

interface PaymentByLinkNavigator: NavigableView<Screen.PaymentByLink> {
    /**
     * Opens the QR code screen described by the given route.
     */
    fun showQrCode(
        qrCode: Screen.PaymentByLinkQrCode
    )
}
