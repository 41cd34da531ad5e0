/*
 * Inline wrapper that gives a Long id its own type and prints as JobId(id=...).
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class JobId(val value: Long) {
    override fun toString(): String {
        return "JobId(id=$value)"
    }
}
