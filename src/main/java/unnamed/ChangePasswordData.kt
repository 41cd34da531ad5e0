/*
 * Holds a password together with the payload string sent alongside it.
 */
package unnamed

data class ChangePasswordData(
    val password: String,
    val payload: String
)
