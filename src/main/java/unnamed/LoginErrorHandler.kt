package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the v2/login error body, decoded as ExtendedAuthConfirmResponse, to that body. */
class LoginErrorHandler(arity: Int) : Lambda<ExtendedAuthConfirmResponse?>(arity), (Any?) -> ExtendedAuthConfirmResponse? {
    override fun invoke(p1: Any?): ExtendedAuthConfirmResponse? = p1 as? ExtendedAuthConfirmResponse
}
