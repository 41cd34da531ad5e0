/*
 * Returns a new random UUID from each call to next.
 */
package unnamed

import java.util.UUID

object UuidGeneratorImpl : UuidGenerator {
    override fun next(): UUID {
        return UUID.randomUUID()
    }
}
