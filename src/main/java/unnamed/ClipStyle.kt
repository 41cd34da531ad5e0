/*
 * A TransformParams subtype whose shared DEFAULT instance uses Clip mode, zero duration and delay,
 * and no easing or spring.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ClipStyle(
    mode: TransformParams.Mode,
    durationMillis: Int,
    delayMillis: Int,
    easing: Function1<*, *>?,
    spring: Function1<*, *>?,
) : TransformParams(mode, durationMillis, delayMillis, easing, spring) {
    companion object {
        val DEFAULT = ClipStyle(TransformParams.Mode.Clip, 0, 0, null, null)
    }
}
