/*
 * Routes a MotionEvent to the held view: touch actions go to dispatchTouchEvent, all others to
 * dispatchGenericMotionEvent, and the dispatch result is returned.
 */
package unnamed

import android.view.MotionEvent

internal class TouchDispatchFunction(val view: EmbeddedViewHolder) : Function1<MotionEvent, Boolean> {
    
    override fun invoke(event: MotionEvent): Boolean {
        // actionMasked strips the pointer index bits, so a second finger's ACTION_POINTER_DOWN
        // still matches below.
        val actionMasked = event.actionMasked
        
        val dispatched = when (actionMasked) {
            // Hover and scroll events, for example, take the generic path.
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_OUTSIDE -> this.view.dispatchTouchEvent(event)
            else -> this.view.dispatchGenericMotionEvent(event)
        }
        return dispatched
    }
}
