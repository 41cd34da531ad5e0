/*
 * Copies width into weight and height into fill on a MeasureCache, reusing the cached one when it
 * is a MeasureCache.
 */
package unnamed

import androidx.compose.ui.Modifier

class SizeModifierNode : Modifier.Node(), ParamsProvider {
    var width: Float = 0f
    var height: Boolean = false
    override fun provideParams(scope: MeasureScope, cached: Any?): Any {
        val result = cached as? MeasureCache ?: MeasureCache()
        result.weight = width
        result.fill = height
        return result
    }
}
