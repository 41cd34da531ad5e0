package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher binding of [CoroutineModule]. Each call hands out the shared IO pool, which
 * CacheFileManager reads files on and NetworkMonitorImpl, WebViewManagerImpl and the request
 * executors run their work on.
 */
object DispatcherFactory {
    @JvmStatic
    fun create(module: CoroutineModule): CoroutineDispatcher = Dispatchers.IO
}
