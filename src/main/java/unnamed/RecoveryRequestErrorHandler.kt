package unnamed

/** Maps the password recovery request error body, decoded as ItemQueryResult, to that body. */
class RecoveryRequestErrorHandler(arity: Int) : LambdaBase<ItemQueryResult?>(arity), (Any?) -> ItemQueryResult? {
    override fun invoke(p1: Any?): ItemQueryResult? = p1 as? ItemQueryResult
}
