/*
 * Touch listener that triggers click feedback when the finger lifts, while the view's earlier
 * touch listener still decides the return value.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

import java.lang.ref.WeakReference

object TouchFeedback {

    class ClickTrackingTouchListener(
        private val callback: EventMapping?,
        associatedView: View,
        subsequentView: View,
    ) : View.OnTouchListener {

        /**
         * Weak references keep this listener from holding either view alive; once either view is
         * collected, no feedback runs.
         */
        private val firstViewRef = WeakReference(associatedView)
        private val secondViewRef = WeakReference(subsequentView)
        /**
         * Read once at construction, so a listener set on the view later is never delegated to.
         */
        private val originalListener: View.OnTouchListener? = subsequentView.getOriginalListeners()
        val consumeEvent: Boolean = true

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val firstView = firstViewRef.get()
            val secondView = secondViewRef.get()
            if (firstView != null && secondView != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    TouchClickHandler.runFeedbackAndTriggerClickOnView(
                        callback = callback,
                        associatedView = firstView,
                        subsequentView = secondView
                    )
                }
            }
            // Delegation happens for every event, including ACTION_UP; without an original
            // listener the event is reported as not consumed.
            return originalListener?.onTouch(view, event) ?: false
        }
    }

    const val DEFAULT_VALUE: Int = 0
}
