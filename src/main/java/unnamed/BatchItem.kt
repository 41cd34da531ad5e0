package unnamed

/**
 * One confirmation code entered by the user: the kind of code, the code itself and the payload
 * the server sent with the request for it, passed unchanged to the code check requests.
 */
data class BatchItem(
    val type: String?,
    val code: String,
    val payload: String?,
)
