package unnamed

/**
 * Reads and writes the session tokens kept in [TokenStore]. A missing value reads as an empty
 * string, which counts as logged out.
 */
class TokenRepository(private val tokenStore: TokenStore) {

    fun getToken(): String = read(ACCESS_TOKEN_KEY)

    fun setAccessToken(token: String) = write(ACCESS_TOKEN_KEY, token)

    fun getRefreshToken(): String = read(REFRESH_TOKEN_KEY)

    fun setRefreshToken(token: String) = write(REFRESH_TOKEN_KEY, token)

    fun getDeviceId(): String = read(DEVICE_ID_KEY)

    /** The `state` a session refresh returns is the new access token. */
    fun saveState(state: String) = write(ACCESS_TOKEN_KEY, state)

    /** Forgets the session: both tokens go, the device id stays. */
    fun clear() {
        tokenStore.preferences.edit().remove(ACCESS_TOKEN_KEY).remove(REFRESH_TOKEN_KEY).apply()
    }

    private fun read(key: String): String = tokenStore.preferences.getString(key, "") ?: ""

    private fun write(key: String, value: String) {
        tokenStore.preferences.edit().putString(key, value).apply()
    }

    companion object {
        const val ACCESS_TOKEN_KEY = "access_token"
        const val REFRESH_TOKEN_KEY = "refresh_token"
        const val DEVICE_ID_KEY = "device_id"
    }
}
