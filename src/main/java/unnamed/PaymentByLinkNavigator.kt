package unnamed

import com.belvirel.corenavigation.Screen

interface PaymentByLinkNavigator: NavigableView<Screen.PaymentByLink> {
    /**
     * Opens the QR code screen described by the given route.
     */
    fun showQrCode(
        qrCode: Screen.PaymentByLinkQrCode
    )

    /** Opens the created payment's QR code, or shows the dialog the form asks for. */
    fun handleEffect(effect: PaymentByLinkEffect) {
        when (effect) {
            is PaymentByLinkEffect.OpenQrCode -> showQrCode(effect.event)
            is PaymentByLinkEffect.PaymentCurrencySelection -> handleEffect(effect.action)
        }
    }
}
