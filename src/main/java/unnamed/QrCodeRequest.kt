/*
 * Serializable request carrying one uuid value, serialized under the name uuid.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.qrCode.QrCodeRequest")
data class QrCodeRequest(
    @SerialName("uuid")
    val uuId: String
)
