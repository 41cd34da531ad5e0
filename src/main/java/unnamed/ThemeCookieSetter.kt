/*
 * Sets theme, i18next language and session_id cookies for every host in state.trustedHosts through
 * the given CookieManager. The values are inserted into name=value strings as given.
 */
package unnamed

import android.webkit.CookieManager

class ThemeCookieSetter(
    val state: WebViewManagerImpl,
    val cookieManager: CookieManager,
    val theme: String,
    val language: String,
    val sessionId: String,
) {
    fun setCookies() {
        state.trustedHosts.forEach { host ->
            cookieManager.setCookie(host, "theme=$theme")
            cookieManager.setCookie(host, "i18next=$language")
            cookieManager.setCookie(host, "session_id=$sessionId")
        }
    }
}
