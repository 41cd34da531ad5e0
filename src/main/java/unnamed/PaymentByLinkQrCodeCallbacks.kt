package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation of the payment-link QR code screen: back to the form for a new payment, or closed
 * back to the merchant's details.
 */
interface PaymentByLinkQrCodeCallbacks : NavigableView<Screen.PaymentByLinkQrCode> {
    fun popUpToMerchantDetail()
}
