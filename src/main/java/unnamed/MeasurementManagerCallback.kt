/*
 * One lambda class whose behaviour depends on which constructor ran. The Context form returns the
 * platform MeasurementManager wrapped in Is1. The function form converts a numeric argument to
 * Long and calls the stored function.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerCallback : Lambda<Any?>, Function1<Any?, Any?> {
    // 0: wraps the platform measurement manager; 1: forwards the argument as a Long to the wrapped function.
    val kind: Int
    private val context: Any

    constructor(context: Context) : super(1) {
        this.kind = 0
        this.context = context
    }

    constructor(function: Function1<*, *>) : super(1) {
        this.kind = 1
        this.context = function
    }

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return Is1(MeasurementManager.get(context as Context))
            }
            else -> {
                // Any Number is accepted and truncated, so a Double 3.9 becomes 3.
                val longValue = (value as Number).toLong()
                return (context as Function1<Any?, Any?>).invoke(longValue)
            }
        }
    }
}
