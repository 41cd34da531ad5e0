/*
 * Builds a composable color from the item's color string, using ColorValue.FALLBACK when that
 * string or its parsed result is null.
 */
package unnamed

import androidx.compose.runtime.Composer

class TextColorProvider(val state: ColoredItem) : Function2<Composer, Int, Any?> {
    override fun invoke(p1: Composer, p2: Int): Any? {
        p1.L(-704560500)
        return ColorCompose.fromValue(
            state.color?.let { ColorParser.parse(it) }?.value ?: ColorValue.FALLBACK,
            p1
        )
    }
}
