/*
 * Serializable wrapper for a list of CurrencyConvertDto under a fixed serial name. Equality, hash
 * and text all come from that list alone, so two responses with equal lists are equal.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantConvertListResponse")
public class MerchantConvertListResponse(
    public val result: List<CurrencyConvertDto>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantConvertListResponse) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "MerchantConvertListResponse(result=$result)"
    }
}
