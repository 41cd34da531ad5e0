package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A merchant project's settings, as MerchantInfoModel holds them.
 */
@Serializable
data class MerchantInfo(
    val uuid: String? = null,
    val name: String? = null,
    @SerialName("merchant_status")
    val merchantStatus: String? = null,
    @SerialName("project_name")
    val projectName: String? = null,
    @SerialName("accuracy_payment_percent")
    val accuracyPaymentPercent: String? = null,
    @SerialName("course_source")
    val courseSource: String? = null,
    @SerialName("is_payment_check_aml")
    val isPaymentCheckAml: Boolean? = null,
    @SerialName("course_source_icon")
    val courseSourceIcon: String? = null,
    @SerialName("course_source_name")
    val courseSourceName: String? = null,
)
