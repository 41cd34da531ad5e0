package unnamed

/** The profile card of the settings page: verification status, name, subtitle and the user's id. */
data class UserHeaderModel(
    val status: VerificationBadge = VerificationBadge.NOT_PASSED,
    val name: UiText? = null,
    val subtitle: UiText? = null,
    val userId: String = "",
)
