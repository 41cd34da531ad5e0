package unnamed

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

/**
 * Clears cache and history, then destroys the view; it must not be used after dispose.
 */
class WebViewDisposer(private val view: WebView) : DisposableEffectResult {
    override fun dispose() {
        view.clearCache(true)
        view.clearHistory()
        view.destroy()
    }
}
