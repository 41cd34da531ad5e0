// Push: a messaging token (FirebaseMessaging, its token from the stand-in in stubs/) is registered
// with the stub server as the account's device key through DeviceKeyRefresher and NetworkApiImpl,
// as PushNotificationService.onNewToken does; the service, which the application's component
// injects, receives a message.
package unnamed

import com.belvirel.bundle.BelvirelApplication
import com.belvirel.bundle.pushservice.PushNotificationService
import com.google.firebase.messaging.RemoteMessage
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own stub server, and stop
     * shuts it down afterwards.
     */
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    @Config(application = android.app.Application::class)
    fun aNewMessagingTokenBecomesTheAccountsDeviceKey() {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseMessaging.getInstance() below needs a default FirebaseApp, and this call creates
        // it on the test application.
        FirebaseApp.initializeApp(app)
        val retrofit = signedInRetrofit(server, "pia@mail.test", "auth_tokens")
        // The refresher is built by hand: its API goes through the signed-in Retrofit, and its
        // token storage opens the store named "auth_tokens", the name also passed to
        // signedInRetrofit.
        val refresher = DeviceKeyRefresher(NetworkApiImpl(ValueWithStatus(retrofit.create(UserApi::class.java), JsonDefaults.json), ResponseHandler()),
            TokenStorage(TokenRepository(TokenStore(app, "auth_tokens"))), DataStoreWrapper(LocaleDataStore(app, LocaleSettings.DEFAULT)))

        var result: Resource.ResourceState<Unit, Unit>? = null
        // The refresh runs on an IO coroutine while the test thread polls; the wait ends on the
        // first non-null result.
        CoroutineScope(Dispatchers.IO).launch { result = refresher.refreshDeviceKey() }
        awaitUntil { result != null }
        assertEquals(Resource.ResourceState.ResourceSuccess(Unit), result)
        // the token FirebaseMessaging hands the app (off the main thread, as Tasks.await requires)
        val token = Executors.newSingleThreadExecutor().submit<String> { Tasks.await(FirebaseMessaging.getInstance().token) }.get()
        // The account's stored device key must equal the token Firebase hands out, read under the
        // server's state lock.
        assertEquals(token, synchronized(server.state) { server.state.accounts["pia@mail.test"]!!.deviceKey })
    }

    @Test
    @Config(application = BelvirelApplication::class)
    fun aPushMessageIsReceived() {
        // Clearing the log first means only lines from this message's handling are searched.
        ShadowLog.clear()
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()

        // The message carries one data entry; the check below expects it logged as the map
        // {route=notifications}.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.test").addData("route", "notifications").build())
        val logged = ShadowLog.getLogs().map { it.msg }
        // The whole log list is the failure message, so a miss shows what was logged instead.
        assertTrue(logged.toString(), logged.any { it.contains("Firebase message data payload: {route=notifications}") })
    }
}
