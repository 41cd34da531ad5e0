/*
 * Disposes a compose view's composition when the view leaves the window, unless an ancestor view
 * is tagged as a pooling container. It must be registered on that same view, and attaching does
 * nothing.
 */
package unnamed

import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.AbstractComposeView
import com.belvirel.bundle.R

class PoolingContainerListener(private val view: AbstractComposeView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // Views inside a pooling container keep their composition for reuse
        val poolingParent = generateSequence(view.parent) { parent: ViewParent -> parent.parent }.firstOrNull {
            // A missing or non-Boolean tag counts as false.
            it is View && (it.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false)
        }

        if (poolingParent == null) {
            view.disposeComposition()
        }
    }
}
