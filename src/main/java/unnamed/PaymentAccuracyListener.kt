package unnamed

import com.belvirel.corenavigation.Screen

interface PaymentAccuracyListener : NavigableView<Screen.PaymentAccuracy> {
    /**
     * Adds a route to merchant settings on top of the inherited NavigableView callbacks.
     */
    fun showMerchantSettings(merchantSettings: Screen.MerchantSettings)

    /** What the payment accuracy view model asks for: the merchant's settings once saved. */
    fun handleEvent(event: Screen.MerchantSettings) = showMerchantSettings(event)
}
