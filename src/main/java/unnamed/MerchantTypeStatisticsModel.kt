/*
 * Holds statistics for one payment type: turnover as a string, turnover percent and average check
 * as nullable numbers, and an icon color string.
 */
package unnamed

import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType

data class MerchantTypeStatisticsModel(
    val type: PaymentType,
    val turnover: String?,
    val turnoverPercent: Double?,
    val averageCheck: Double?,
    val iconColor: String?,
)
