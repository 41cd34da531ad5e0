package unnamed

/**
 * A check of the authenticator app's code: [id] is the secret being enabled, [code] the code the
 * app shows for it, [items] every code of the confirmation as the check request sends it.
 */
data class SubmitRequestParams(
    val id: String,
    val code: String,
    val items: ArrayList<ConfirmationEntry>,
)
