/*
 * Does nothing visible, except skipping to the group end when p2's low two bits equal 2 and
 * skipping is allowed.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object ComposableLambdaE : Function2<Composer?, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(p1: Composer?, p2: Int) {
        if ((p2 and 3) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }
    
}
