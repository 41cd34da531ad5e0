package unnamed

/**
 * The password change form: the current password, the new one twice, the new one's strength, and
 * whether the change may be sent, is being sent or went through.
 */
data class ChangePasswordState(
    val currentPassword: ModifierColors<String> = ModifierColors.empty(),
    val newPassword: ModifierColors<String> = ModifierColors.empty(),
    val confirmPassword: ModifierColors<String> = ModifierColors.empty(),
    val passwordStrength: Int = 0,
    val isSubmitEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isCompleted: Boolean = false,
)
