package unnamed

import kotlinx.serialization.Serializable

/** Answer of a confirmed login (see [AuthApi.confirmLogin]): the session's tokens, as a passed code check gives them. */
@Serializable
data class LoginConfirmResponse(val state: Int? = null, val result: UploadResult.Result? = null)
