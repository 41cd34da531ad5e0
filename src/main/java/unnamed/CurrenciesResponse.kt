/*
 * Serializable currencies response whose JSON "result" list is exposed as currencies; equality and
 * hashing combine the state and that list.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.CurrenciesResponse")
class CurrenciesResponse(
    val state: String? = null,
    @SerialName("result")
    val currencies: List<TargetCurrencyDto>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrenciesResponse) return false
        if (state != other.state) return false
        if (currencies != other.currencies) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state?.hashCode() ?: 0
        // Example: with a null state and null currencies, the result is 31 * 0 + 0 = 0.
        result = 31 * result + (currencies?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrenciesResponse(state=$state, currencies=$currencies)"
    }
}
