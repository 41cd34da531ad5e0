/*
 * Serves load requests from the bitmap memory cache. mapKeyAndExtras turns the request data into a
 * cache key using the keyers in memoryCache's components. readFromMemoryCache looks that key up
 * and accepts the entry only if it fits the request's hardware policy, sampling and target size.
 * toSuccessResult then wraps an accepted entry in a LoadSuccess.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlin.math.abs

class ImageCacheResolver(@JvmField val memoryCache: ImageLoaderHandle, requestDelegate: ImageRequestDelegate) {

    /**
     * Any failed check, from a disabled read policy to a size mismatch, yields null.
     */
    fun readFromMemoryCache(request: LoadRequest, key: BitmapMemoryCache.Key, size: TargetSize, scale: ScaleMode): BitmapMemoryCache.Entry? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val mt = this.memoryCache.memoryCache()
        val c: BitmapMemoryCache.Entry? = if (mt != null) mt.get(key) else null
        if (c != null) {
            val cache = c.bitmap
            val config = cache.config
            val match: Boolean = run {
                if (!ImageRequestDelegate.isHardwareAllowed(request, config ?: Bitmap.Config.ARGB_8888)) {
                    return@run false
                }
                val isSampled = (c.extras["coil#is_sampled"] as? Boolean) ?: false
                // An ORIGINAL target accepts only an unsampled bitmap, with no size comparison.
                if (size == TargetSize.ORIGINAL) {
                    return@run !isSampled
                }
                // When the key records a transformation size, only string equality with
                // size.toString() decides the match.
                val extrasSize = key.extras["coil#transformation_size"]
                if (extrasSize != null) {
                    return@run extrasSize == size.toString()
                }
                val width = cache.width
                val height = cache.height
                val dimension = size.width
                // Non-pixel dimensions become Int.MAX_VALUE, which the exact check treats as
                // matching any size.
                val targetWidth = if (dimension is SizeDimension.Pixels) dimension.px else Int.MAX_VALUE
                val dimension2 = size.height
                val targetHeight = if (dimension2 is SizeDimension.Pixels) dimension2.px else Int.MAX_VALUE
                val multiplier = SizeMath.sizeMultiplier(width, height, targetWidth, targetHeight, scale)
                val inexact = RequestFlags.allowsInexactSize(request)
                if (inexact) {
                    // Inexact requests cap the multiplier at 1 and accept if either scaled side is
                    // within one pixel of its target, e.g. width 200 at multiplier 0.5 against a
                    // target width of 100.
                    val clamped = if (multiplier > 1.0) 1.0 else multiplier
                    if (abs(targetWidth - width * clamped) <= 1.0 || abs(targetHeight - clamped * height) <= 1.0) {
                        return@run true
                    }
                } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || abs(targetWidth - width) <= 1) &&
                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || abs(targetHeight - height) <= 1)
                ) {
                    // Exact requests accept when each side is a sentinel or within one pixel of
                    // its target, so a 101x100 bitmap fits a 100x100 target.
                    return@run true
                }
                // Otherwise an exact request needs a multiplier of exactly 1, and a sampled bitmap
                // is rejected above 1; an inexact, unsampled entry with multiplier 2.0 gives true.
                if (multiplier != 1.0 && !inexact || multiplier > 1.0 && isSampled) false else true
            }
            if (match) {
                return c
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun mapKeyAndExtras(request: LoadRequest, data: Any, options: LoadOptions, listener: LoadListener): BitmapMemoryCache.Key? {
        // Keyers run in list order; the first whose registered class accepts data's runtime class
        // and returns a non-null key wins, and no winner means no cache key.
        val keyers: List<*> = this.memoryCache.components.keyers
        val size = keyers.size
        var i = 0
        var base: String?
        while (true) {
            if (i >= size) {
                base = null
                break
            }
            val pair = keyers[i] as ValuePair<*, *>
            val keyer = pair.first as CacheKeyer<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.key(data, options)
                if (base != null) {
                    break
                }
            }
            i++
        }
        if (base == null) {
            return null
        }
        val parameters = request.parameters.entries
        val empty = parameters.isEmpty()
        val emptyExtras = EmptyMaps.EMPTY as Map<String, String>
        val extras: Map<String, String>
        if (empty) {
            extras = emptyExtras
        } else {
            extras = LinkedHashMap()
            for (entry in parameters.entries) {
                // Parameter entries contribute no memory cache key.
            }
        }
        // Keys without extras share the EMPTY map; others get their own LinkedHashMap copy.
        if (extras.isEmpty()) {
            return BitmapMemoryCache.Key(base, emptyExtras)
        }
        return BitmapMemoryCache.Key(base, LinkedHashMap(extras))
    }

    companion object {

        @JvmStatic
        fun toSuccessResult(chain: RequestChain?, request: LoadRequest, key: BitmapMemoryCache.Key, entry: BitmapMemoryCache.Entry): LoadSuccess {
            val bitmap = entry.bitmap
            val resources: Resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val source = ImageSource.MEMORY_CACHE
            val extras: Map<String, Any> = entry.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            val defaultConfig: Bitmap.Config = ImageUtils.defaultBitmapConfig
            val placeholderCached = chain != null && chain.placeholderCached
            return LoadSuccess(drawable, request, source, key, diskCacheKey, isSampled, placeholderCached)
        }
    }
}
