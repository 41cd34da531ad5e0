/*
 * Handles each Qi animation update by passing its value and velocity to scope.a and storing them
 * in velocityRef and offsetRef, switching to a bounded value once the value's magnitude reaches
 * targetOffset.
 */
package unnamed

class AnimateToWithDecayLambda(
    val targetOffset: Float,
    val scope: ic,
    val velocityRef: wd2,
    val offsetRef: wd2
) : (Qi) -> Unit {

    override fun invoke(animation: Qi) {
        // Only magnitudes are compared, so a target of -50 with a value of -60 takes this branch,
        // just as 50 with 60 does.
        if (Math.abs((animation.e.value as Number).toFloat()) >= Math.abs(targetOffset)) {
            val value = (animation.e.value as Number).toFloat()
            androidx.compose.foundation.gestures.a.a_4
            val coerced: Float
            // A zero target always gives 0, whatever the animated value is.
            if (targetOffset == 0.0f) {
                coerced = 0.0f
            } else if (targetOffset > 0.0f) {
                coerced = Ta2.k(value, targetOffset)
            } else {
                coerced = Ta2.i(value, targetOffset)
            }
            scope.a(coerced, (animation.b() as Number).toFloat())
            // Here a NaN velocity is stored as 0; the other branch stores it as it is.
            velocityRef.a = if (!(animation.b() as Number).toFloat().isNaN()) (animation.b() as Number).toFloat() else 0.0f
            offsetRef.a = coerced
            animation.a()
        } else {
            scope.a((animation.e.value as Number).toFloat(), (animation.b() as Number).toFloat())
            velocityRef.a = (animation.b() as Number).toFloat()
            offsetRef.a = (animation.e.value as Number).toFloat()
        }
    }
}
