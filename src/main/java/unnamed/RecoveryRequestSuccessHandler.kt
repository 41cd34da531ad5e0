package unnamed

/** Maps the password recovery request response to its ItemQueryResult body. */
class RecoveryRequestSuccessHandler(arity: Int) : LambdaBase<ItemQueryResult?>(arity), (Any?) -> ItemQueryResult? {
    override fun invoke(p1: Any?): ItemQueryResult? = p1 as? ItemQueryResult
}
