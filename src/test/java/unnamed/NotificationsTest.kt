// Notifications: the notification centre (NotificationsViewModel over ApiRequestExecutor and the
// unread count of FetchRetryInteractor, NotificationApi on the stub server).
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.NotificationRoutes
import stubs.server.StubServer

/**
 * Drives NotificationsViewModel directly against a running stub server under Robolectric with the
 * plain Application, so no activity or screen is involved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsTest {
    /**
     * Each test instance gets its own server, and stop() shuts it down after the test.
     */
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCentreListsTheNotificationsMarksTheShownOneSeenAndReadsAll() {
        val login = "nia@mail.test"
        val api = ValueWithStatus(signedInRetrofit(server, login).create(NotificationApi::class.java), JsonDefaults.json)
        // Two unread notifications are created oldest first: Deposit, then the linked "Ticket
        // closed".
        NotificationRoutes.notify(server.state, login, "Deposit", "10 USDT arrived")
        NotificationRoutes.notify(server.state, login, "Ticket closed", "Your ticket is closed.", "support/tickets")
        val repository = ApiRequestExecutor(api, ResponseHandler())
        val unread = FetchRetryInteractor(FetchRetryTask(RequestExecutor(ConcurrentInstanceCache(), Dispatchers.IO, ExecutionOptions()), api))
        val viewModel = NotificationsViewModel(GetNotificationsPaginatedUseCase(repository), HideNotificationUseCase(repository), repository, unread)

        // The list and the unread flag are awaited together because they come from separate flows
        // and may settle at different times.
        awaitUntil { viewModel.pagination.value.items.size == 2 && viewModel.uiState.value.hasUnread }
        val newest = viewModel.pagination.value.items.first()
        // The list is newest first, so the notification created last leads it.
        assertEquals(listOf("Ticket closed", "Deposit"), viewModel.pagination.value.items.map { it.title })
        assertEquals("support/tickets", newest.link?.route)

        viewModel.onNotificationShown(newest)
        awaitUntil { viewModel.pagination.value.items.first().isUnread == false }
        // Only the shown notification was marked seen, so the server's unread count drops from 2
        // to 1.
        assertEquals(1, runBlocking { api.value.unreadNotifications().body()?.result?.count })

        viewModel.markAllRead()
        awaitUntil { !viewModel.uiState.value.hasUnread }
        assertTrue(viewModel.pagination.value.items.none { it.isUnread == true })
        // The server confirms the local state: zero unread.
        assertEquals(0, runBlocking { api.value.unreadNotifications().body()?.result?.count })
    }
}
