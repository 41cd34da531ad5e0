package unnamed

/**
 * Every field defaults to null, so a missing field stays null rather than false.
 */
data class AppUpdateCheckModel(
    val isUpdate: Boolean? = null,
    val isRequired: Boolean? = null,
    val link: String? = null
)
