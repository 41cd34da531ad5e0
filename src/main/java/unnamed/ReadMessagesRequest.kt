/*
 * Serializable request that pairs a uuid with a list of message ids, sent under the key ids.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.support.ReadMessagesRequest")
data class ReadMessagesRequest(val uuid: String,
                               @SerialName("ids") val listIds: List<Int>)
