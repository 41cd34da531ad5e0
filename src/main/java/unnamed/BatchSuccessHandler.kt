package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the password recovery code check response to its BatchResponse body. */
class BatchSuccessHandler(arity: Int) : Lambda<BatchResponse?>(arity), (Any?) -> BatchResponse? {
    override fun invoke(p1: Any?): BatchResponse? = p1 as? BatchResponse
}
