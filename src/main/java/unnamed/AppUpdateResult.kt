package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The `result` of `v1/check-version`: whether a newer version exists, whether it is required, and where to get it. */
@Serializable
data class AppUpdateResult(
    @SerialName("is_update") val isUpdate: Boolean? = null,
    @SerialName("is_required") val isRequired: Boolean? = null,
    val link: String? = null
)
