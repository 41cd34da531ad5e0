package unnamed

/** Maps the login confirmation error body to its LoginConfirmError. */
class ConfirmLoginErrorHandler(arity: Int) : LambdaBase<LoginConfirmError?>(arity), (Any?) -> LoginConfirmError? {
    override fun invoke(p1: Any?): LoginConfirmError? = p1 as? LoginConfirmError
}
