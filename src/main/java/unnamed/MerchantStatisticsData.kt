package unnamed

import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A merchant's statistics over a time range: the totals and the turnover of each payment type.
 */
@Serializable
data class MerchantStatisticsData(
    @JvmField val currency: String? = null,
    @JvmField val totals: MerchantTotalDto? = null,
    @JvmField val invoice: MerchantInvoiceDto? = null,
    @JvmField val recurring: MerchantRecurringDto? = null,
    @JvmField @SerialName("static") val staticData: MerchantStaticDto? = null,
) {
    /** The statistics as the screen's model (the form of MultiCaseMapper(3)): one entry per type given. */
    fun toModel(): MerchantStatisticsModel = MerchantStatisticsModel(
        currency,
        totals?.let { MerchantTotalStatisticsModel(it.turnover, it.percentage) },
        listOfNotNull(
            invoice?.toModel(PaymentType.INVOICE),
            recurring?.toModel(PaymentType.RECURRING),
            staticData?.toModel(PaymentType.STATIC_WALLET),
        ),
    )
}
