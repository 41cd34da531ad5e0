/*
 * Maps a value by index. Index 0 builds a PickerState from a five-item list plus the stored rule
 * and locale. Any other index treats the input as a failure, records its stop code and cancels the
 * stored future.
 */
package unnamed

import java.util.Locale

class ResultMapper8(val index: Int, val source: Any?, val extra: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            val values = p1 as List<*>
            PickerState(
                values[0] as Long?,
                values[1] as Long?,
                IntStepRange(values[2] as Int, values[3] as Int, 1),
                values[4] as Int,
                source as SelectionRule,
                extra as Locale
            )
        }
        else -> {
            // compareAndSet stores the code only while nothing has been stored, so the first stop
            // code wins.
            val future = (p1 as Throwable).let {
                // -256 means no stop code has been recorded yet
                if (it is WorkStoppedException) (source as androidx.work.d).c_3.compareAndSet(-256, it.code)
                extra as CancellableFuture
            }
            future.cancel(false)
            Unit
        }
    }
}
