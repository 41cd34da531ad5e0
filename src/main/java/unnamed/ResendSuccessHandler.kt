package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the confirmation re-send response to its ResendCodeResponse body. */
class ResendSuccessHandler(arity: Int) : Lambda<ResendCodeResponse?>(arity), (Any?) -> ResendCodeResponse? {
    override fun invoke(p1: Any?): ResendCodeResponse? = p1 as? ResendCodeResponse
}
