/*
 * Defines a countdown view where resend and retry both fall back to onTimerFinished. Resend is
 * allowed only when the implementer is a HandwritingPaddingNode.
 */
package unnamed

interface CountdownView : BaseView {
    fun showCountdown(duration: CountdownDuration, state: CountdownState, time: Long)
    fun onTimerFinished()

    fun isResendAllowed(): Boolean = this is HandwritingPaddingNode

    fun onHidden() {}
    fun onResendRequested() = onTimerFinished()
    fun onRetry() = onTimerFinished()
}
