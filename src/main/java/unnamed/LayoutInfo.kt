/*
 * Contract exposing line limit, scale, style flags, density and font family, plus typeface lookup
 * by key.
 */
package unnamed

public interface LayoutInfo {
   public fun getMaxLines(): Int

   public fun getScale(): Float

   public fun getStyleFlags(): Int

   public fun getDensity(): Float

   public fun getFontFamily(): IntPair

   public fun resolveTypeface(key: Int, source: yh1): Any
}
