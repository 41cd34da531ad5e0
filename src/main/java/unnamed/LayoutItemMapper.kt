/*
 * Turns a batch of raw layout items into LayoutItems keyed by id, pairing each item with a
 * previous start, end and pinned state. lookupCache carries state from one call to the next. For
 * each item, convertItems reads the cache, builds the item, and then either stores the item's
 * time, screen position and pressed flag if it is pressed or drops its entry if it is not. The
 * next call therefore sees only the last pressed state of each id.
 */
package unnamed

import java.util.ArrayList

class LayoutItemMapper {
    // Last known state of every pressed item, by id
    val lookupCache = LongKeyMap<CacheEntry>()

    fun convertItems(
        r: ResponseBodyConverter2,
        density: androidx.compose.ui.platform.a,
    ): TrackedItemStore {
        @Suppress("UNCHECKED_CAST")
        val rawItems = r.converter as ArrayList<RawLayoutItem>
        val resultList = LongKeyMap<LayoutItem>(rawItems.size)

        for (raw in rawItems) {
            val path = raw.id

            val memory = lookupCache.get(path)

            val finalStart: Long
            val finalEnd: Long
            val finalIsPinned: Boolean

            if (memory != null) {
                // Previous state comes from the cached entry
                finalStart = memory.start
                finalEnd = density.I(memory.end)
                finalIsPinned = memory.isPinned
            } else {
                // Nothing cached: the current values serve as the previous ones
                finalStart = raw.time
                finalEnd = raw.position
                finalIsPinned = false
            }

            val viewItem = LayoutItem(
                raw.id,
                raw.time,
                raw.position,
                raw.pressed,
                raw.pressure,
                finalStart,
                finalEnd,
                finalIsPinned,
                raw.type,
                raw.history,
                raw.scrollDelta,
                raw.originalPosition,
            )

            resultList.put(raw.id, viewItem)
            // Only pressed items are remembered for the next call
            if (raw.pressed) {
                // The cached end is raw.screenPosition, not raw.position. Because an entry is
                // stored only when pressed is true, every cached isPinned is true.
                lookupCache.put(path, CacheEntry(raw.time, raw.screenPosition, raw.pressed))
            } else {
                lookupCache.remove(path)
            }
        }

        // The returned store keeps the mapped items together with the original input r.
        return TrackedItemStore(resultList, r)
    }

    class CacheEntry(
        val start: Long,
        val end: Long,
        val isPinned: Boolean
    )
}
