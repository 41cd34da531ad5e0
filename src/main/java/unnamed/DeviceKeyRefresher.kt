/*
 * Gets the Firebase messaging token, saves it to preferences, then passes it to the remote source.
 * An invalid settings check or a missing token returns Failure. Once a token is obtained, the
 * result is success whatever the remote call returns, and an exception clears the stored token.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DeviceKeyRefresher(
    val api: RemoteSource,
    val settings: TokenStorage,
    val tokenStore: UserPreferencesStore,
) {

    suspend fun refreshDeviceKey(): Resource.ResourceState<Unit, Unit> {
        if (!settings.isValid()) {
            return Resource.ResourceState.Failure(Unit, null)
        }

        try {
            val token = runCatching {
                // This turns the task callback into a suspend call. An unsuccessful task resumes
                // with null, and runCatching turns any throw into null, so both cases end in
                // Failure.
                suspendCancellableCoroutine<String?> { continuation ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        continuation.resume(if (task.isSuccessful) task.result else null)
                    }
                }
            }.getOrNull() ?: return Resource.ResourceState.Failure(Unit, null)

            // The token is stored before the network call, so it stays saved even when the remote
            // call fails.
            tokenStore.fetchItem(token)
            Log2.tag(this::class.simpleName.toString())
            Log2.debug("Device token saved to preferences")

            // Both remote outcomes are only logged and fall through to success.
            when (val r = api.removeItem(token)) {
                is Result2.Success<*> -> {
                    Log2.tag(this::class.simpleName.toString())
                    Log2.debug("Device key refreshed successfully")
                }

                is Result2.Failed<*> -> {
                    Log2.tag(this::class.simpleName.toString())
                    Log2.debug("Failed to refresh device key: ${r.businessError}")
                }
            }
        } catch (e: Exception) {
            Log2.tag(this::class.simpleName.toString())
            Log2.error(e)
            tokenStore.fetchItem(null)
        }

        return Resource.ResourceState.ResourceSuccess(Unit)
    }
}
