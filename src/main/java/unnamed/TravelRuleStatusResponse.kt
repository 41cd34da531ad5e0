/*
 * Serializable pair of an integer state and a TravelRuleStatusDto, with value equality over both
 * fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.TravelRuleStatusResponse")
class TravelRuleStatusResponse(
    val state: Int,
    val result: TravelRuleStatusDto,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelRuleStatusResponse) return false
        if (state != other.state) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // The local result shadows the property, hence this.result below. For example, state 2
        // with a result hash of h gives 62 + h.
        var result = state
        result = 31 * result + this.result.hashCode()
        return result
    }

    override fun toString(): String {
        return "TravelRuleStatusResponse(state=$state, result=$result)"
    }
}
