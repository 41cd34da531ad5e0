// Stand-in for the analytics SDK's guard against its own failures (renamed CrashGuard in the
// app): a class that failed once is remembered and skipped afterwards; nothing is reported anywhere.
package unnamed

import java.util.Collections

object CrashGuard {
    @JvmField
    val failedClasses: MutableSet<Class<*>> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun report(owner: Class<*>, error: Throwable) {
        failedClasses.add(owner)
    }
}
