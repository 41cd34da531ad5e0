package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/info: the signed-in user's account.
 */
@Serializable
data class UserInformationResponse(
    val state: Int? = null,
    val result: UserInformationDto? = null,
)
