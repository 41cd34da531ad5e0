package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the login confirmation error body to its LoginConfirmError. */
class ConfirmLoginErrorHandler(arity: Int) : Lambda<LoginConfirmError?>(arity), (Any?) -> LoginConfirmError? {
    override fun invoke(p1: Any?): LoginConfirmError? = p1 as? LoginConfirmError
}
