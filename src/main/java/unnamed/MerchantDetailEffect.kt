package unnamed

import com.belvirel.corenavigation.Screen

/**
 * What the merchant details screen opens for its merchant (by uuid): the commissions, the turnover
 * statistics, the settings, a payment by link, or the payment history.
 */
sealed interface MerchantDetailEffect {
    data class Commissions(val uuid: String) : MerchantDetailEffect
    data class Turnover(val uuid: String) : MerchantDetailEffect
    data class Settings(val uuid: String) : MerchantDetailEffect
    data class PaymentByLink(val uuid: String) : MerchantDetailEffect
    data class History(val screen: Screen.PaymentHistory) : MerchantDetailEffect
}
