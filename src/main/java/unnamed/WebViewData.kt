/*
 * Value type for a link that opens a URL, with equality and hashing based only on that URL string.
 */
package unnamed

class WebViewData(val url: String) : LinkTarget {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is WebViewData) {
            return false
        } else if (url != other.url) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        // The printed prefix is "WebView" and not the class name.
        return "WebView(url=" + url + ")"
    }
}
