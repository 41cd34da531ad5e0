/*
 * Kind 1 maps to the unknown-error type string, and any other kind maps to invalid-state.
 */
package unnamed

public class CredentialErrorException(kind: Int) : ApiError(
    when (kind) {
        1 -> "androidx.credentials.TYPE_UNKNOWN_ERROR"
        else -> "androidx.credentials.TYPE_INVALID_STATE_ERROR"
    }
)
