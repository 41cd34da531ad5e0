package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Read and write access to the session tokens, as the network layer uses it.
 */
interface TokenProvider {
    fun getToken(): String
    fun requestUrlFlow(): Flow<String>
    fun getRefreshToken(): String
    fun getDeviceId(): String
    fun setAccessToken(token: String)
    fun setRefreshToken(token: String)
    fun saveState(state: String)
    fun clear()
}
