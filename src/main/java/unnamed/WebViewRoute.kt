/*
 * Navigation event that opens a web view for a given screen config. Two routes are equal when
 * their whole configs are equal.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal class WebViewRoute(val config: Screen.WebView) : NavEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewRoute) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Uses only config.url, so routes whose configs differ but share a url get the same hash.
     */
    override fun hashCode(): Int {
        return config.url.hashCode()
    }

    override fun toString(): String {
        return "WebView(config=$config)"
    }
}
