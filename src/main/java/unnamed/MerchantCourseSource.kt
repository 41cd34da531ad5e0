package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One course (rate) source a merchant can pick; the fields CourseSourceUiModel shows.
 */
@Serializable
data class MerchantCourseSource(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    val name: String? = null,
)
