/*
 * Holds the suspended state of a boundsUpdatesEventLoop call on owner. Each resumption stores the
 * incoming result, sets the sign bit of label and calls that method again with this object.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

class BoundsUpdatesEventLoopContinuation(val owner: AndroidComposeViewAccessibilityDelegateCompat, completion: InterceptedContinuation) : InterceptedContinuation(completion) {

    var delegate: AndroidComposeViewAccessibilityDelegateCompat? = null
    var state: BoundsState? = null
    var iterator: SuspendingIterator? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.boundsUpdatesEventLoop(this)
    }
}
