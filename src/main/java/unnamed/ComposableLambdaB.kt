/*
 * Empty three-argument composable body that ignores p1 and skips to the group end when p3's bits
 * 0x11 equal 16 while skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object ComposableLambdaB : Function3<Any?, Composer?, Int, Unit>, Lambda<Unit>(3) {

    override fun invoke(
        p1: Any?,
        p2: Composer?,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2!!.skipping) {
            p2.skipToGroupEnd()
        }
    }
    
}
