package unnamed

/** Maps the confirmation re-send error body to its ResendCodeError. */
class ResendErrorHandler(arity: Int) : LambdaBase<ResendCodeError?>(arity), (Any?) -> ResendCodeError? {
    override fun invoke(p1: Any?): ResendCodeError? = p1 as? ResendCodeError
}
