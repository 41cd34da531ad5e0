package unnamed

/** Maps the confirmation re-send response to its KeyResult body. */
class ResendSuccessHandler(arity: Int) : LambdaBase<KeyResult?>(arity), (Any?) -> KeyResult? {
    override fun invoke(p1: Any?): KeyResult? = p1 as? KeyResult
}
