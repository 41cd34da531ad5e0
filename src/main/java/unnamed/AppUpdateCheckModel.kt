package unnamed

/**
 * Every field defaults to null, so a missing field stays null rather than false.
 */
data class AppUpdateCheckModel(
    val isUpdate: Boolean? = null,
    val isRequired: Boolean? = null,
    val link: String? = null
) {
    /** The model of a `v1/check-version` response; a missing result gives all nulls. */
    constructor(response: AppUpdateCheckResponse) :
        this(response.result?.isUpdate, response.result?.isRequired, response.result?.link)
}
