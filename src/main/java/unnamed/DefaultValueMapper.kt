/*
 * Maps every animation segment to AnimationSpecs2.spring(), ignoring the segment.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object DefaultValueMapper : Lambda<Any>(1), (Animatable2.Segment) -> Any {
  override fun invoke(input: Animatable2.Segment): Any = AnimationSpecs2.spring()
}
