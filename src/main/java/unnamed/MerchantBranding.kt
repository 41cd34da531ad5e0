package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A merchant's branding: the name and icons shown on its payment page.
 */
@Serializable
data class MerchantBranding(
    val name: String? = null,
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    @SerialName("icon_default")
    val iconDefault: String? = null,
    @SerialName("icon_light")
    val iconLight: String? = null,
    @SerialName("icon_dark")
    val iconDark: String? = null,
)
