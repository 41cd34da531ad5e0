package unnamed

import kotlinx.serialization.Serializable

/** Answer of a confirmed login: the session's tokens. */
@Serializable
data class LoginConfirmResponse(
    val state: Int? = null,
    val result: UploadResult.Result? = null,
    val message: String? = null,
)
