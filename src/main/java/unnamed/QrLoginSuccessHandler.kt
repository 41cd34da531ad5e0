package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the QR login approval response: its body carries nothing, so a success is Unit. */
class QrLoginSuccessHandler(arity: Int) : Lambda<Unit>(arity), (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
