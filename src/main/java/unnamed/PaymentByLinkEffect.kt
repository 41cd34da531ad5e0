package unnamed

import com.belvirel.corenavigation.Screen

/**
 * What the payment-by-link form asks its navigator to do: open the created payment's QR code, or
 * show a dialog (the payment currency selection).
 */
sealed interface PaymentByLinkEffect {
    data class OpenQrCode(val event: Screen.PaymentByLinkQrCode) : PaymentByLinkEffect
    data class PaymentCurrencySelection(val action: DialogAction) : PaymentByLinkEffect
}
