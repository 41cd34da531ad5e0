package unnamed

import kotlinx.serialization.Serializable

/** Error body of a login confirmation: the message and the per-channel code errors. */
@Serializable
data class LoginConfirmError(
    val errors: CodeConfirmErrors? = null,
    val message: String? = null,
    val state: Int? = null,
)
