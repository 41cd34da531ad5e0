package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the confirmation re-send error body to its ResendCodeError. */
class ResendErrorHandler(arity: Int) : Lambda<ResendCodeError?>(arity), (Any?) -> ResendCodeError? {
    override fun invoke(p1: Any?): ResendCodeError? = p1 as? ResendCodeError
}
