/*
 * Carries an access token and a refresh token, both defaulting to null.
 */
package unnamed

data class CodeConfirmResultModel(
    val token: String? = null,
    val refreshToken: String? = null
)
