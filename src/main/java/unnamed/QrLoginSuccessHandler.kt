package unnamed

/** Maps the QR login approval response: its body carries nothing, so a success is Unit. */
class QrLoginSuccessHandler(arity: Int) : LambdaBase<Unit>(arity), (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
