package com.belvirel.bundle.pushservice

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppComponentBase
import unnamed.DeviceKeyRefresher
import unnamed.Logger

private val logger = Logger.instance

@AndroidEntryPoint
internal class PushNotificationService : FirebaseMessagingService() {
    /**
     * MainScope runs on the main dispatcher. It is lazy, so its first use creates it.
     */
    private val scope by lazy { MainScope() }
    @Inject
    lateinit var parentScope: CoroutineScope
    @Inject
    lateinit var deviceKeyRefresher: DeviceKeyRefresher
    private var tokenJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // The fields come from the application's component, as for the other entry points.
        ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponentBase).inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        logDebug("Firebase message from: ${message.from}")
        if (message.data.isNotEmpty()) {
            logDebug("Firebase message data payload: ${message.data}")
        }

        message.notification?.let { notification ->
            logDebug(
                "Firebase message Notification Body: ${notification.body}"
            )
        }
    }

    override fun onNewToken(token: String) {
        logDebug("New Firebase device registration token: $token")

        // Cancels the refresh for an earlier token so only the newest token's refresh keeps
        // running.
        tokenJob?.cancel()

        tokenJob = parentScope.launch {
            deviceKeyRefresher.refreshDeviceKey()
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops work in the service's own scope once the service
        // is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    /** Tags the logger with this class's name and writes [message] to it. */
    private fun logDebug(message: Any?) {
        // The logger is one shared instance, so the tag is set again on every call.
        logger.tag(PushNotificationService::class.simpleName)
        if (message != null) {
            logger.log(message.toString())
        }
    }
}
