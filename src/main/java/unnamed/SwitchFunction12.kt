/*
 * A one-argument lambda whose selector chooses the body: 0 resolves a typeface, 1 cancels the
 * target, and any other value turns a Dp state into a pixel offset.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SwitchFunction_12(val invocationTarget: Any?, val selector: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The selector picks one of three unrelated bodies. The invocationTarget must match that
        // branch's cast, or a ClassCastException is thrown.
        when (selector) {
            0 -> {
                val result = p1 as TypefaceRequest
                // Copies the weight, style, synthesis and cache key but clears the font family.
                val request = TypefaceRequest(null, result.fontWeight, result.fontStyle, result.fontSynthesis, result.cacheKey)
                return (invocationTarget as FontFamilyResolver).resolve(request).value
            }
            1 -> {
                (invocationTarget as Cancellable).cancel()
                return Unit
            }
            else -> {
                val density = p1 as Density
                val size = ((invocationTarget as StateValue<*>).value as Dp).value
                // Example: a 4 Dp value at density 2 rounds to 8 px and is packed as x 8, y 0.
                val offset = OffsetPacking.pack(density.roundToPx(size), 0)
                return PackedOffset(offset)
            }
        }
    }
}
