package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the logout error body, decoded as a plain String, to that String. */
class LogoutErrorHandler(arity: Int) : Lambda<String?>(arity), (Any?) -> String? {
    override fun invoke(p1: Any?): String? = p1 as? String
}
