/*
 * Serializable model with a required uuid and a name that defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.CheckCodeDeleteMerchantDto")
data class CheckCodeDeleteMerchantDto(
  val uuid: String,
  val name: String? = null,
)
