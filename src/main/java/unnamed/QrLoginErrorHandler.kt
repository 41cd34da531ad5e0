package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the QR login approval error body, decoded as Unit, to Unit. */
class QrLoginErrorHandler(arity: Int) : Lambda<Unit?>(arity), (Any?) -> Unit? {
    override fun invoke(p1: Any?): Unit? = p1 as? Unit
}
