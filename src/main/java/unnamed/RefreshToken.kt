/*
 * Serializable body holding one non-null refresh token under the JSON key refresh_token. Equals
 * and hashCode depend only on that string, so two instances with the same token behave as the same
 * key in sets and maps.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RefreshToken(@SerialName("refresh_token") val refreshToken: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshToken) return false
        return refreshToken == other.refreshToken
    }

    override fun hashCode(): Int {
        return refreshToken.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.appendAndBuild(
            StringBuilder("RefreshToken(refreshToken="),
            refreshToken,
            ")"
        )
    }
}
