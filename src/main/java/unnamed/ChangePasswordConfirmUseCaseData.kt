/*
 * Carries an untyped list of values as one use-case input.
 */
package unnamed

data class ChangePasswordConfirmUseCaseData(
    val types: ArrayList<Any>
)
