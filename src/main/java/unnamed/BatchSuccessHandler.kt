package unnamed

/** Maps the password recovery code check response to its BatchResponse body. */
class BatchSuccessHandler(arity: Int) : LambdaBase<BatchResponse?>(arity), (Any?) -> BatchResponse? {
    override fun invoke(p1: Any?): BatchResponse? = p1 as? BatchResponse
}
