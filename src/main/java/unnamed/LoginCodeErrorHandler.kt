package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the login 2fa code check error body (CodeErrors) to its CodeConfirmErrorModel; null stays null. */
class LoginCodeErrorHandler(arity: Int) : Lambda<CodeConfirmErrorModel?>(arity), (Any?) -> CodeConfirmErrorModel? {
    override fun invoke(p1: Any?): CodeConfirmErrorModel? = (p1 as? CodeErrors)?.let { toRequest(it) }
}
