package unnamed

/** Maps the login confirmation response to its LoginConfirmResponse body. */
class ConfirmLoginSuccessHandler(arity: Int) : LambdaBase<LoginConfirmResponse?>(arity), (Any?) -> LoginConfirmResponse? {
    override fun invoke(p1: Any?): LoginConfirmResponse? = p1 as? LoginConfirmResponse
}
