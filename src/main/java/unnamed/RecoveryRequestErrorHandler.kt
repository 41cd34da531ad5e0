package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the password recovery request error body, decoded as ItemQueryResult, to that body. */
class RecoveryRequestErrorHandler(arity: Int) : Lambda<ItemQueryResult?>(arity), (Any?) -> ItemQueryResult? {
    override fun invoke(p1: Any?): ItemQueryResult? = p1 as? ItemQueryResult
}
