package unnamed

import android.annotation.SuppressLint
import android.view.View

/** Sets a view's render effect; a null effect clears it. */
object we3 {

    /**
     * Nothing here checks the version, so callers must run on API 31 or later, where
     * setRenderEffect exists.
     */
    @SuppressLint("NewApi")
    fun a(view: View, renderEffect: zg2?) {
        view.setRenderEffect(renderEffect?.a())
    }
}
