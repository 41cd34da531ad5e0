package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call at once, without touching the network, while [NetworkMonitor] reports no
 * connection.
 */
class ConnectivityInterceptor(private val networkMonitor: NetworkMonitor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (networkMonitor.networkStatus.value == NetworkMonitor.Status.Unavailable) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }

    class NoConnectivityException : IOException("No network connection")
}
