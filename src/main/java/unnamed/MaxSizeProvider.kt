/*
 * Returns a random Int from 65536 through Int.MAX_VALUE, drawn anew on each call.
 */
package unnamed

import kotlin.random.Random

object MaxSizeProvider : ResultSupplier<Int>
{
    override fun invoke(): Int {
        return Random.Default.nextInt(2147418112) + 65536
    }

}
