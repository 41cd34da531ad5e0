package unnamed

/** Maps the confirmation re-send response to its ResendCodeResponse body. */
class ResendSuccessHandler(arity: Int) : LambdaBase<ResendCodeResponse?>(arity), (Any?) -> ResendCodeResponse? {
    override fun invoke(p1: Any?): ResendCodeResponse? = p1 as? ResendCodeResponse
}
