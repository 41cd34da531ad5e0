/*
 * Returns a typeface with font variation settings from the keyed items applied. It sets them on a
 * per-thread cached Paint and reads back that Paint's typeface.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

object TypefaceVariations {
    @JvmStatic
    fun applyFontVariations(typeface: Typeface?, keyedItems: KeyedItems, context: Context): Typeface? {
        // A null typeface or an empty item list returns the input unchanged.
        if (typeface == null || keyedItems.items.isEmpty()) {
            return typeface
        }
        // Reuses one Paint per thread, creating and storing it on first use.
        val paint = PaintCache.threadLocal.get() ?: Paint().also { PaintCache.threadLocal.set(it) }
        paint.typeface = typeface
        val fontSettings = FlowUtils.fontSettings(context)
        paint.fontVariationSettings = FontVariationFormatter.format(keyedItems.items, null, CheckFunction(fontSettings), 31)
        return paint.typeface
    }
}
