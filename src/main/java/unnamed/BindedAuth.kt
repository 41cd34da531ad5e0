/*
 * Serializable record of six nullable Boolean flags, each defaulting to null, so a key missing
 * from the data decodes as null instead of false.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.userInfo.BindedAuth")
data class BindedAuth(
    val google: Boolean? = null,
    val facebook: Boolean? = null,
    val apple: Boolean? = null,
    val telegram: Boolean? = null,
    val tonkeeper: Boolean? = null,
    val trezor: Boolean? = null,
)
