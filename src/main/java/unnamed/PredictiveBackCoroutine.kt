/*
 * Ends a back gesture: it sets the handler's enabled flag to the completed value and fires its
 * listener. When the gesture was not completed, it also closes and clears the callback's channel.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PredictiveBackCoroutine(
    val backHandler: CancelableScope,
    val completed: Boolean,
    val backCallbackRef: Ref.ObjectRef<BackCallbackHandler?>,
) {
    operator fun invoke() {
        backHandler.enabled = completed
        backHandler.listener?.invoke()

        if (!completed) {
            backCallbackRef.element?.let { it.backCallChannel.close(null) }
            backCallbackRef.element = null
        }
    }
}
