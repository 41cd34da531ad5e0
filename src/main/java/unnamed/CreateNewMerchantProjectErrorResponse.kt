/*
 * Serializable error body carrying an optional message; equality, hashing and the text form all
 * depend on that single field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.CreateNewMerchantProjectErrorResponse")
class CreateNewMerchantProjectErrorResponse(
    val message: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateNewMerchantProjectErrorResponse) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, so two responses without a message are equal and share a
        // hash.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CreateNewMerchantProjectErrorResponse(message=$message)"
    }
}
