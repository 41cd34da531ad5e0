package unnamed

import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The turnover of one payment type: its share of the total and its average check (numbers as
 * text) and the colour it is drawn in.
 */
@Serializable
data class MerchantTypeStatisticsDto(
    @JvmField val turnover: String? = null,
    @JvmField @SerialName("turnover_percent") val turnoverPercent: String? = null,
    @JvmField @SerialName("average_check") val averageCheck: String? = null,
    @JvmField val color: String? = null,
) {
    fun toModel(type: PaymentType) = MerchantTypeStatisticsModel(
        type, turnover, turnoverPercent?.toDoubleOrNull(), averageCheck?.toDoubleOrNull(), color,
    )
}

typealias MerchantInvoiceDto = MerchantTypeStatisticsDto
typealias MerchantRecurringDto = MerchantTypeStatisticsDto
typealias MerchantStaticDto = MerchantTypeStatisticsDto
