/*
 * Checks connectivity with a GET to an endpoint that should answer 204 No Content, and returns
 * true only for that code.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL

object PingCheck {
    /**
     * Uses 3-second connect and read timeouts. Any exception gives false, and finally always
     * disconnects the connection.
     */
    suspend fun ping(): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL("https://clients3.google.com/generate_204")
            connection = url.openConnection() as? HttpURLConnection
            connection?.apply {
                connectTimeout = 3000
                readTimeout = 3000
                requestMethod = "GET"
                connect()
            }
            connection?.responseCode == HttpURLConnection.HTTP_NO_CONTENT
        } catch (e: Exception) {
            false
        } finally {
            connection?.disconnect()
        }
    }
}
