package unnamed

/** Maps the logout response: its body carries nothing, so a success is Unit. */
class LogoutSuccessHandler(arity: Int) : LambdaBase<Unit>(arity), (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
