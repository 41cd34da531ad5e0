/*
 * Immutable value holding the code, payload and referral code strings, compared by value.
 */
package unnamed

data class SignUpCodeConfirmationUseCaseData(
    val code: String,
    val payload: String,
    val referralCode: String,
)
