/*
 * Builds a sparse map from Combinable items, placing each item at an index assigned to its key's
 * name. Indexes come from one shared factory, so every map assigns the same index to the same
 * name. Storage starts empty, becomes a single-entry list for the first item, and moves to a
 * growable array once a second distinct index appears.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class KeyIndexedMap(
    list: List<Combinable<*>>
) : ArrayMapBase<Combinable<*>, Combinable<*>>() {

    init {
        storage = EmptyArrayMap
        for (item in list) {
            val key = item.key().name()
            @Suppress("UNCHECKED_CAST")
            val index = factory.indexOf(factory.keyIndices as ConcurrentHashMap<String, Int>, key) {
                factory.nextIndex()
            }
            val size = storage.count()
            if (size != 0) {
                if (size == 1) {
                    val current = storage
                    val single = try {
                        @Suppress("UNCHECKED_CAST")
                        current as SingletonList<Combinable<*>>
                    } catch (e: ClassCastException) {
                        throw IllegalStateException(
                            ArrayMapBase.illegalStateMessage(current, 1, "OneElementArrayMap"),
                            e
                        )
                    }
                    val singleIndex = single.index
                    // Same index as the single entry: the later item replaces it.
                    if (singleIndex == index) {
                        storage = SingletonList(index, item)
                        continue
                    }
                    // Promotes to a 20-slot array, copying the old entry to its own index first.
                    val growable = GrowableList<Combinable<*>>()
                    growable.items = arrayOfNulls(20)
                    growable.size = 0
                    growable.set(singleIndex, single.element)
                    storage = growable
                }
                storage.set(index, item)
                continue
            }
            val current = storage
            // Zero count must mean the empty storage; anything else is an inconsistent state.
            if (current !is EmptyArrayMap) {
                throw IllegalStateException(ArrayMapBase.illegalStateMessage(current, 0, "EmptyArrayMap"))
            }
            storage = SingletonList(index, item)
        }
    }

    class KeyIndexFactory(i: Int) : LineTextSource(i) {
        /**
         * Empty input returns the shared EMPTY map rather than a new one.
         */
        fun of(list: List<Combinable<*>>): KeyIndexedMap = when {
            list.isEmpty() -> EMPTY
            else -> KeyIndexedMap(list)
        }

        fun indexOf(
            map: ConcurrentHashMap<String, Int>,
            key: String,
            compute: (String) -> Int
        ): Int {
            // Reads without locking first, then rechecks under the map's lock, so compute runs at
            // most once per key among callers.
            return map[key] ?: synchronized(map) {
                map[key] ?: run {
                    val invoke = compute.invoke(key)
                    map.putIfAbsent(key, invoke)
                    invoke
                }
            }
        }
    }

    companion object {
        private val factory = KeyIndexFactory(4)
        /**
         * Its list is empty, so the loop never runs and storage stays EmptyArrayMap.
         */
        val EMPTY = KeyIndexedMap(emptyList())
    }
}
