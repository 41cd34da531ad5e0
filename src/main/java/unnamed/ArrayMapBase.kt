/*
 * Abstract base for an E subclass that keeps a nullable Mo in location and returns it from i().
 * Its companion builds a multi-line diagnostic text for an item container whose size disagrees
 * with its type.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

abstract class ArrayMapBase<K, T> : E<K, T>() {
    var location: Mo<T>? = null
    final override fun i(): Mo<T>? = this.location

    companion object {
        @JvmStatic
        fun describeRaceCondition(items: Mo<*>, size: Int, type: String) = buildString {
            appendLine("Race condition happened, the size of ArrayMap is $size but it isn't an `$type`")
            appendLine("Type: ${items.javaClass}")
            val content = StringBuilder()
            val ids = S53.b.a as ConcurrentHashMap<*, *>
            content.append("[")
            content.appendLine()
            items.mapIndexed { index, value ->
                content.appendLine("  ${ids.entries.find { (it.value as Number).toInt() == index }}[$index]: $value")
            }
            appendLine("Content: ${r20.e(content, "]", '\n')}")
        }
    }
}
