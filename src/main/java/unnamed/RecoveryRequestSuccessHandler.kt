package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the password recovery request response to its ItemQueryResult body. */
class RecoveryRequestSuccessHandler(arity: Int) : Lambda<ItemQueryResult?>(arity), (Any?) -> ItemQueryResult? {
    override fun invoke(p1: Any?): ItemQueryResult? = p1 as? ItemQueryResult
}
