/*
 * Adapts content to a three-argument lambda taking a LazyItemScope, a Composer and flags as a
 * Number, then completes the flags before forwarding them.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Forwards the scope to the wrapped content lambda.
 */
class ForwardingContentLambda(
    val content: ComposableLambda,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        var forwardingChanged = (p3 as Number).toInt()
        // When bits 1 and 2 are both clear, composer.K(scope) picks 0b0100 if true or 0b0010 if
        // false; for example, p3 = 0 with K false gives 0b0010.
        if ((forwardingChanged and 0b0110) == 0) {
            forwardingChanged = forwardingChanged or if (composer.K(scope)) 0b0100 else 0b0010
        }
        // With flags 18, 18 and 0x13 equals 18, so composer.t() decides the branch; with 0b0010
        // the result is 2, so content always runs and receives only bits 1 to 3.
        if ((forwardingChanged and 0x13) == 18 && composer.t()) {
            composer.y()
        } else {
            // Call the wrapped lambda
            content.invoke(scope, composer, forwardingChanged and 0b1110)
        }
        return Unit
    }
}
