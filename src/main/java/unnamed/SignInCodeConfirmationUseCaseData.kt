/*
 * Wraps a mutable ArrayList of values of any type, exposed as types.
 */
package unnamed

data class SignInCodeConfirmationUseCaseData(val types: ArrayList<Any>)
