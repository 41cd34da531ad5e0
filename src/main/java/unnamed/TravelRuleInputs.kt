/*
 * Serializable wrapper around an optional TravelRuleInfo. Both its serial name and its toString
 * use TravelRuleInputsInfo.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.TravelRuleInputsInfo")
data class TravelRuleInputs(val info: TravelRuleInfo?) {
    override fun toString(): String = "TravelRuleInputsInfo(info=$info)"
}
