package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the logout response: its body carries nothing, so a success is Unit. */
class LogoutSuccessHandler(arity: Int) : Lambda<Unit>(arity), (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
