/*
 * Serializable error body whose state, message and nested errors are all optional and default to
 * null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.autoWithdrawal.CreateErrorResponse")
data class CreateErrorResponse(
  val state: String? = null,
  val message: String? = null,
  val errors: CreateErrorDto? = null
)
