package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Builds the cached draw block that tints the content with [color], using half of the
 * smaller side of the drawing area as radius.
 */
class TintColorFilterFunction(val color: Long) : (DrawCacheScope) -> Any {
    override fun invoke(scope: DrawCacheScope): Any {
        // For a 100 by 60 drawing area the radius is 30.
        val radius = SizeMath.minDimension(scope.cacheParams.size()) / 2.0f
        val shape = ShapeCache.forRadius(scope, radius)
        // Blend mode color filters need API 29; older versions fall back to a PorterDuff filter.
        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The value 5 is also passed to the fallback mapping and to TintColorFilter, so all
            // three must change together.
            BlendFilterFactory.create(color, 5)
        } else {
            PorterDuffColorFilter(
                ColorMath.toArgb(color), BlendModeMapping.toPorterDuffMode(5)
            )
        }

        val tint = TintColorFilter(color, 5, colorFilter)

        return scope.onDrawWithContent(TintDrawBlock(radius, shape, tint))
    }
}
