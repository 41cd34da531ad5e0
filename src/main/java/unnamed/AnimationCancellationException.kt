/*
 * Cancellation exception that carries a priority value and the animation it belongs to.
 */
package unnamed

import java.util.concurrent.CancellationException

class AnimationCancellationException(
    val priority: Int,
    val animation: Ti<Float, Vi>,
) : CancellationException()
