package unnamed

import android.view.View

/**
 * Gives access to a [View] of type [T].
 */
interface ViewProvider<out T: View> {
    /**
     * Because T is covariant, a provider of a View subclass can be used as a provider of View.
     */
    val view: T
}
