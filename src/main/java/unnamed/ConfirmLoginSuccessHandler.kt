package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the login confirmation response to its LoginConfirmResponse body. */
class ConfirmLoginSuccessHandler(arity: Int) : Lambda<LoginConfirmResponse?>(arity), (Any?) -> LoginConfirmResponse? {
    override fun invoke(p1: Any?): LoginConfirmResponse? = p1 as? LoginConfirmResponse
}
