/*
 * Turns a list or map into a read-only form: sizes zero and one get empty or singleton instances,
 * and larger ones get an unmodifiable copy, so later changes to the source do not show through;
 * the map copy keeps the source's iteration order.
 */
package unnamed

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

internal inline fun <T> ArrayList<T>.toReadOnlyList(): List<T> =
    when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }

internal inline fun <K, V> Map<K, V>.toReadOnlyMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 ->
            entries
                .first()
                .run { Collections.singletonMap(key, value) }
        else ->
            Collections.unmodifiableMap(LinkedHashMap(this))
    }
