/*
 * Serializable error body with an optional state, message and nested errors object. All three
 * default to null, so keys absent from the payload still decode, and equality, hashing and the
 * string form are all written by hand over these same fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.autoWithdrawal.AutoWithdrawalAddAddressErrorResponse")
class AddressErrorResponse(
  val state: String? = null,
  val message: String? = null,
  val errors: AutoWithdrawalAddAddressErrorsResponse? = null
) {
  /**
   * Two responses are equal only when state, message and errors all match, and a null field
   * matches only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddressErrorResponse) return false

    if (state != other.state) return false
    if (message != other.message) return false
    if (errors != other.errors) return false

    return true
  }

  override fun hashCode(): Int {
    // Fields are folded in order with multiplier 31 and a null adds 0, so an all-null response
    // hashes to 0.
    var result = state?.hashCode() ?: 0
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (errors?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "AutoWithdrawalAddAddressErrorResponse(state=" +
        state +
        ", message=" +
        message +
        ", errors=" +
        errors +
        ")"
}
