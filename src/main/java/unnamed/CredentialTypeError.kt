/*
 * Type 1 yields the encoding-error message, and any other value yields the constraint-error one.
 */
package unnamed

class CredentialTypeError(
    type: Int,
) : ApiError(
    when (type) {
        1 -> {
            "androidx.credentials.TYPE_ENCODING_ERROR"
        }
        else -> {
            "androidx.credentials.TYPE_CONSTRAINT_ERROR"
        }
    },
)
