package unnamed

import android.graphics.Bitmap

class ImageCacheListener(
    target: WeakBitmapCache,
) : StrongBitmapCache {

    val cache = target

    override fun putBitmap(
        key: ImageCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
    ) {
        val size = BitmapSizes.allocationByteCount(bitmap)

        cache.put(
            key,
            bitmap,
            extras,
            size,
        )
    }

    /**
     * Always null, so every lookup here misses; bitmaps handed to putBitmap are held only by the
     * wrapped weak cache.
     */
    override fun getMemoryCacheKey(key: ImageCache.Key): ImageCache.Value? {
        return null
    }

    override fun onTrimMemory(level: Int) {
        // Bitmaps go straight to the weak cache, so nothing is held here to trim.
    }
}
