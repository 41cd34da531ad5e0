package unnamed

import android.view.ViewParent

object InvalidationNotifier {
    /**
     * Tells the parent that the given view needs to be redrawn.
     */
    fun notifyDescendantInvalidated(view: androidx.compose.ui.platform.a) {
        val parent: ViewParent? = view.parent
        // A detached view has no parent, so no one is notified.
        if (parent != null) {
            parent.onDescendantInvalidated(view, view)
        }
    }
}
