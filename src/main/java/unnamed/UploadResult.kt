package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of a passed code check: the session's access and refresh tokens. Also the error body of
 * the password change's code check and of a refused payout key request, [message] the server's text.
 */
@Serializable
data class UploadResult(val state: Int? = null, val result: Result? = null, val message: String? = null) {
    @Serializable
    data class Result(
        val token: String? = null,
        @SerialName("refresh_token") val refreshToken: String? = null
    )
}
