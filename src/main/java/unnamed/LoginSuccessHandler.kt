package unnamed

/** Maps the v2/login response to its ExtendedAuthConfirmResponse body. */
class LoginSuccessHandler(arity: Int) : LambdaBase<ExtendedAuthConfirmResponse?>(arity), (Any?) -> ExtendedAuthConfirmResponse? {
    override fun invoke(p1: Any?): ExtendedAuthConfirmResponse? = p1 as? ExtendedAuthConfirmResponse
}
