/*
 * Provides a single easing curve, set once when the object is first accessed; @JvmField exposes it
 * as a static field, so Java callers read it without a getter.
 */
package unnamed

object MotionEasings {
    @JvmField
    val EmphasizedDecelerate : BezierEasing

    init {
        // Only one curve is kept; the others are still constructed.
        BezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
        BezierEasing(0.3f, 0.0f, 0.8f, 0.15f)
        EmphasizedDecelerate = BezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
        BezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
        BezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
        BezierEasing(0.0f, 0.0f, 0.2f, 1.0f)
        BezierEasing(0.0f, 0.0f, 1.0f, 1.0f)
        BezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
        BezierEasing(0.3f, 0.0f, 1.0f, 1.0f)
        BezierEasing(0.0f, 0.0f, 0.0f, 1.0f)
    }
}
