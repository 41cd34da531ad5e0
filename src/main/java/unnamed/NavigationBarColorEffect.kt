/*
 * On disposal, finds the window hosting the view and makes its navigation bar transparent. The
 * window comes from the parent when the parent is a WindowProvider. Otherwise it comes from the
 * first Activity reached by unwrapping the view's context. If neither gives a window, nothing is
 * changed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window

class NavigationBarColorEffect(scope: EffectScope, private val view: View) : EffectDisposable {
    override fun dispose() {
        val view = this.view
        val parent = view.parent as? WindowProvider
        var window = parent?.window
        if (window == null) {
            // Walk the context chain up to the hosting activity
            var wrapper: Context? = view.context
            // The loop ends when a context is neither an Activity nor a ContextWrapper, e.g. the
            // base of an Application context, which leaves window null.
            while (wrapper != null) {
                if (wrapper is Activity) {
                    window = wrapper.window
                    break
                }
                wrapper = if (wrapper is ContextWrapper) {
                    wrapper.baseContext
                } else {
                    null
                }
            }
        }
        if (window != null) {
            val holder = WindowHolder(window)
            // The color is converted to an ARGB int because Window.navigationBarColor takes a
            // packed int.
            val color = Color2.Transparent
            (holder.window as Window).navigationBarColor = ColorConverter.toArgb(color)
        }
    }
}
