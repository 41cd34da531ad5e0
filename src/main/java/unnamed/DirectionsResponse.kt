/*
 * Serializable response whose JSON key "result" fills directionsResult; both fields decode to null
 * when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectionsResponse(

        @SerialName("result")
        val directionsResult: DirectionsResult? = null,

        val state: Int? = null,

)
