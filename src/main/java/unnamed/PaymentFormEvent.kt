/*
 * Closed set of user and lifecycle events for the payment form, so an exhaustive when over it must
 * handle every case listed here.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface PaymentFormEvent {
    /**
     * The config is nullable, so the start handler must cope with opening without a
     * payment-by-link configuration.
     */
    data class ScreenStarted(val config: Screen.PaymentByLink?) : PaymentFormEvent
    data class NameOfPaymentChanged(val value: String) : PaymentFormEvent
    data class OrderIdChanged(val value: String) : PaymentFormEvent
    data class DescriptionChanged(val value: String) : PaymentFormEvent
    data class PaymentTypeSelected(val type: PaymentMethod) : PaymentFormEvent
    data object PaymentCurrencySelectClicked : PaymentFormEvent
    data object CreatePaymentClicked : PaymentFormEvent
    data class NetworkSelected(val network: PriceItem) : PaymentFormEvent
    /**
     * Amount and discount inputs carry raw text as String, not parsed numbers.
     */
    data class DiscountAmountChanged(val value: String) : PaymentFormEvent
    data object AmountToPayCurrencySelectClicked : PaymentFormEvent
    /**
     * Expiration time arrives as a Float, while the period events below carry Int values.
     */
    data class ExpirationTimeChanged(val value: Float) : PaymentFormEvent
    data class PeriodChanged(val value: Int) : PaymentFormEvent
    data class AmountToPayDiscountPeriodChanged(val discountPeriod: Int) : PaymentFormEvent
    data class AmountToPayChanged(val value: String) : PaymentFormEvent
    data object AdditionalDataClicked : PaymentFormEvent
    data class WebhookChanged(val value: String) : PaymentFormEvent
    data class AmountToPayCheckChanged(val isChecked: Boolean) : PaymentFormEvent
}
