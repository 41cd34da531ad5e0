package unnamed

import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the access token, refresh token and device id in the [TokenStore]. A missing value reads
 * as an empty string. The access token key is the one AccessTokenFlow observes.
 */
class TokenRepository(private val store: TokenStore) : TokenProvider {

    override fun getToken(): String = store.preferences.getString(ACCESS_TOKEN, "") ?: ""

    /** The access token now and at each change (sign-in, refresh, log out). */
    override fun requestUrlFlow(): Flow<String> = AccessTokenFlow(store).accessTokenFlow

    override fun getRefreshToken(): String = store.preferences.getString(REFRESH_TOKEN, "") ?: ""

    /**
     * The id is made once and kept, so every refresh of this install sends the same one.
     */
    @Synchronized
    override fun getDeviceId(): String {
        val stored = store.preferences.getString(DEVICE_ID, null)
        if (!stored.isNullOrEmpty()) return stored
        val id = UUID.randomUUID().toString()
        store.preferences.edit().putString(DEVICE_ID, id).apply()
        return id
    }

    override fun setAccessToken(token: String) {
        store.preferences.edit().putString(ACCESS_TOKEN, token).apply()
    }

    override fun setRefreshToken(token: String) {
        store.preferences.edit().putString(REFRESH_TOKEN, token).apply()
    }

    /**
     * The session value a refresh returns replaces the access token sent in the authorization
     * header.
     */
    override fun saveState(state: String) = setAccessToken(state)

    /**
     * Drops both tokens; the device id stays.
     */
    override fun clear() {
        store.preferences.edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).apply()
    }

    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val DEVICE_ID = "device_id"
    }
}
