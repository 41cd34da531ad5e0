/*
 * Holds start and end animated floats of the same type, plus a frame timestamp that starts at
 * zero.
 */
package unnamed

// Class: SpringPair
// Super: Object

class SpringPair {
    var lastFrameNanos: Long = 0L
    val start: AnimatedFloatValue = AnimatedFloatValue(AnimatedFloatValue.Type.Lsq2)
    val end: AnimatedFloatValue = AnimatedFloatValue(AnimatedFloatValue.Type.Lsq2)
}
