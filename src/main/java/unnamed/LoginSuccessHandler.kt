package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the v2/login response to its ExtendedAuthConfirmResponse body. */
class LoginSuccessHandler(arity: Int) : Lambda<ExtendedAuthConfirmResponse?>(arity), (Any?) -> ExtendedAuthConfirmResponse? {
    override fun invoke(p1: Any?): ExtendedAuthConfirmResponse? = p1 as? ExtendedAuthConfirmResponse
}
