package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of a passed code check: the session's access and refresh tokens; the password change's
 * code check also reads its refusal as this type, its [message] the server's.
 */
@Serializable
data class UploadResult(val state: Int? = null, val result: Result? = null, val message: String? = null) {
    @Serializable
    data class Result(
        val token: String? = null,
        @SerialName("refresh_token") val refreshToken: String? = null
    )
}
