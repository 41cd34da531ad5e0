/*
 * Declares a generic interface over element type E that offers iteration, a call taking a
 * Continuation of E, and cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

public interface Tb2<E> {
    public abstract operator fun iterator(): XP<E>
    public abstract fun b(): Any?
    public abstract fun c(p0: Continuation<in E>): Any?
    public abstract fun f(p0: n50): Any?

    public abstract fun cancel(p0: CancellationException?)

    public abstract fun a(): ar2<aQ<E>>
}
