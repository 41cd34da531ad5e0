/*
 * Backs BaseRandom with ThreadLocalRandom, taking the calling thread's generator on every call.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandom() {

    /**
     * The from bound is inclusive and until is exclusive; from >= until throws
     * IllegalArgumentException.
     */
    override fun nextInt(
        from: Int,
        until: Int,
    ): Int = ThreadLocalRandom.current().nextInt(from, until)

    // Picks a value from the full Long range.
    override fun nextLong(): Long = ThreadLocalRandom.current().nextLong()

    override fun impl(): Random = ThreadLocalRandom.current()
}
