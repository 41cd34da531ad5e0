/*
 * Carries the old and new password handed together to a password change.
 */
package unnamed

data class ChangePasswordUseCaseData(
    val oldPassword: String,
    val newPassword: String,
)
