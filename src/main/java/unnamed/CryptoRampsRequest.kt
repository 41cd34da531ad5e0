/*
 * Serializable request pairing a wallet uuid, sent as user_wallet_uuid, with a network.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.basecryptoramp.data.model.CryptoRampsRequest")
data class CryptoRampsRequest(@SerialName("user_wallet_uuid") val uuid: String,
                              val network: String)
