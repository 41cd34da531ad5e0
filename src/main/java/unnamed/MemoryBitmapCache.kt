/*
 * Holds bitmaps per key only through weak references, so the collector can reclaim any of them at
 * any time. Each key maps to a list sorted by descending sample size. get() returns the first
 * entry whose bitmap is still alive, and put() inserts in order or replaces an entry for the same
 * bitmap object. Each get past the key lookup, and each put, bumps putCount. The call that finds
 * it at 10 triggers a sweep of cleared references and empty keys.
 */
package unnamed

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class MemoryBitmapCache : BitmapCache {
    val entries = LinkedHashMap<ImageMemoryCache.Key, ArrayList<CachedBitmap>>()
    /**
     * Counts get and put calls since the last trim; trim() resets it to 0.
     */
    var putCount = 0

    @Synchronized
    override fun get(key: ImageMemoryCache.Key): ImageMemoryCache.Value? {
        var result: ImageMemoryCache.Value? = null
        val bitmaps = entries[key] ?: return null
        var i = 0
        val size = bitmaps.size
        while (i < size) {
            val value = bitmaps[i]
            val bitmap = value.reference.get()
            val wrapped = if (bitmap != null) {
                ImageMemoryCache.Value(bitmap, value.extras)
            } else {
                null
            }
            if (wrapped != null) {
                result = wrapped
                break
            }
            i++
        }
        // A get on an absent key returns at the lookup above and is not counted.
        if (putCount++ >= 10) {
            trim()
        }
        return result
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Trims at level 10 and above, except exactly 20. For example, 5 and 20 keep everything,
        // while 15 and 40 trim.
        if (level >= 10 && level != 20) {
            trim()
        }
    }

    @Synchronized
    override fun put(
        key: ImageMemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        sampleSize: Int,
    ) {
        val bitmaps = entries.getOrPut(key) {
            ArrayList()
        }

        val newBitmap =  CachedBitmap(
            identityHash = System.identityHashCode(bitmap),
            reference = WeakReference(bitmap),
            extras = extras,
            sampleSize = sampleSize
        )

        // Entries are kept ordered by descending sample size
        val size = bitmaps.size
        var index = 0
        while (true) {
            if (index >= size) {
                bitmaps.add(newBitmap)
                break
            }
            val oldBitmap = bitmaps[index]
            // Larger sample sizes stay in front. For example, putting 2 into [4, 2, 1] stops at
            // index 1 and goes before the old 2, unless that entry holds the same bitmap.
            if (sampleSize < oldBitmap.sampleSize) {
                index++
            } else {
                // The identity hash is a quick pre-check, and the reference comparison confirms it
                // is the very same object. The entry is then replaced with the new extras instead
                // of being duplicated.
                if (oldBitmap.identityHash == newBitmap.identityHash && oldBitmap.reference.get() === bitmap) {
                    bitmaps[index] = newBitmap
                } else {
                    bitmaps.add(index, newBitmap)
                }
                break
            }
        }

        // Clean up after every few operations.
        if (putCount++ >= 10) {
            trim()
        }
    }

    /** Drops entries whose bitmaps have already been garbage collected. */
    fun trim() {
        // trim() takes no lock of its own; in this class it is called only from the synchronized
        // methods.
        putCount = 0

        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val bitmap = iterator.next()
            // A list with one entry, or none, is dropped whole once that bitmap is gone.
            if (bitmap.size <= 1) {
                val oldBitmap = bitmap.firstOrNull()
                if (oldBitmap?.reference?.get() == null) {
                    iterator.remove()
                }
            } else {
                var removed = 0
                for (i in 0 until bitmap.size) {
                    // Each removeAt shifts later items left, so the index is reduced by the count
                    // removed so far. For example, with [dead, live, dead]: i=0 removes, i=1 reads
                    // index 0, and i=2 reads index 1 and removes it.
                    if (bitmap[i - removed].reference.get() == null) {
                        bitmap.removeAt(i - removed)
                        removed ++
                    }
                }

                if (bitmap.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    class CachedBitmap(
        val identityHash: Int,
        val reference: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val sampleSize: Int,
    )
}
