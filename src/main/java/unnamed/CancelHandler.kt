/*
 * Declares a cancel hook that receives the failure cause, plus one implementation that hands the
 * cause to a caller-supplied function.
 */
package unnamed

import kotlin.jvm.functions.Function1

public interface CancelHandler : HI1 {
    public fun d(cause: Throwable)

    class UserSuppliedHandler(
        val handler: Function1<Throwable, Unit>
    ) : CancelHandler {
        override fun d(cause: Throwable): Unit = handler.invoke(cause)
        override fun toString(): String =
            "CancelHandler.UserSupplied[${handler::class.java.simpleName}@${tk0.e(this)}]"
    }
}
