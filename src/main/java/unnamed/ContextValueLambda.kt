/*
 * Zero-argument supplier whose result depends on `$idx`. Index 0 looks up ContextKeys.KEY on
 * `$tmp0` as a Context. Any other index reads `$tmp0`'s state source as a StateOwner and returns
 * it as a Float.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextValueLambda(
    private val `$tmp0`: Any,
    private val `$idx`: Int,
) : Lambda<Any?>(0), ResultSupplier<Any?> {

    override fun invoke(): Any? {
        return when (`$idx`) {
            0 -> {
                val key = ContextKeys.KEY
                ContextLookups.lookup(`$tmp0` as Context, key)
            }
            else -> (`$tmp0` as StateOwner).state.source.read().toFloat()
        }
    }
}
