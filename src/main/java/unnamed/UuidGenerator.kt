/*
 * Supplies UUIDs one at a time through next, leaving the way they are generated to
 * implementations.
 */
package unnamed

import java.util.UUID

interface UuidGenerator {
    fun next(): UUID
}
