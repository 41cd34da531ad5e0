package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private const val ACCESS_TOKEN_KEY = "access_token"

/**
 * Exposes a flow of the currently stored access token, updating when it changes in [TokenStore].
 *
 * @param preference The [TokenStore] instance.
 */
class AccessTokenFlow(
    private val preference: TokenStore,
) {
    val accessTokenFlow: Flow<String> = callbackFlow {
        val listener = PreferenceChangeListener(this)

        // The listener is registered before the first read, so a change between the read and the
        // registration is not lost.
        preference.preferences.registerOnSharedPreferenceChangeListener(listener)

        // A missing or null token is emitted as an empty string.
        send(preference.preferences.getString(ACCESS_TOKEN_KEY, "") ?: "")

        // The listener is removed when the collector cancels or the channel closes.
        awaitClose {
            preference.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /** Sends the stored token when the changed key is the access token. */
    class ListenerCollector(
        private val key: String?,
        private val collector: ProducerScope<String>,
        private val preferences: SharedPreferences,
    ) {
        suspend fun collect() {
            // Changes to other keys, or a null key, emit nothing.
            if (key == ACCESS_TOKEN_KEY) {
                collector.send(preferences.getString(ACCESS_TOKEN_KEY, "") ?: "")
            }
        }
    }
}
