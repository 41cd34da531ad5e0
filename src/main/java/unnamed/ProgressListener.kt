/*
 * With kind 0, passes the holder's state value as a float to the receiver; any other kind casts
 * the argument to Throwable and cancels the target with false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ProgressListener(val target: Any, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as FloatReceiver).receive(((target as AnimatedValues.Holder).state.value as Number).toFloat())
            else -> {
                val e = p1 as Throwable
                (target as CancellableFuture).cancel(false)
                Unit
            }
        }
    }
}
