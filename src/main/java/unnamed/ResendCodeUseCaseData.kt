/*
 * Immutable value that holds a payload string, with data class equality, hashing and copy.
 */
package unnamed

data class ResendCodeUseCaseData(
    val payload: String
)
