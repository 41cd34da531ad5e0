/*
 * Serializable response with a state string, a merchants list read from the JSON key result, and a
 * message. All three fields are nullable and default to null. equals, hashCode and toString are
 * written by hand over exactly these three fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MerchantsResponse(
    val state: String? = null,
    @SerialName("result")
    val merchants: List<MerchantDto>? = null,
    val message: String? = null
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MerchantsResponse) return false

        val response = other

        if (this.state != response.state) return false

        if (this.merchants != response.merchants) return false

        if (this.message != response.message) return false

        return true
    }

    /**
     * A null field hashes as 0, so a response with every field null hashes to (0*31+0)*31+0 = 0,
     * which agrees with equals treating all-null responses as equal.
     */
    override fun hashCode(): Int {
        return ((this.state?.hashCode() ?: 0) * 31 +
                (this.merchants?.hashCode() ?: 0)) * 31 +
                (this.message?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("MerchantsResponse(state=")
        sb.append(this.state)
        sb.append(", merchants=")
        sb.append(this.merchants)
        sb.append(", message=")
        sb.append(this.message)
        sb.append(")")
        return sb.toString()
    }
}
