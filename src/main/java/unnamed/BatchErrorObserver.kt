package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the password recovery code check error body, decoded as BatchResponse, to that body. */
class BatchErrorObserver(arity: Int) : Lambda<BatchResponse?>(arity), (Any?) -> BatchResponse? {
    override fun invoke(p1: Any?): BatchResponse? = p1 as? BatchResponse
}
