package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Paints the window's navigation bar in the bar's surface color while the tab bar is shown, and
 * gives the window its previous color back when it leaves.
 */
class NavigationBarColorSetter(
    private val view: View,
    private val color: Color,
) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("DEPRECATION")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val window = (context as? Activity)?.window
        val previous = window?.navigationBarColor
        window?.navigationBarColor = color.toArgb()
        return scope.onDispose {
            if (previous != null) window?.navigationBarColor = previous
        }
    }
}
