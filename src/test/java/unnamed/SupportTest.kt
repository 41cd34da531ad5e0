// Support tickets through the app's PushRepository (PusherApi as the component builds it, with the
// app's AuthInterceptor and token store) against the stub server: a ticket is created with an
// attachment, a message is sent in the background by SendMessageWorker (WorkManager, the app's
// AppWorkerFactory and SendSupportMessageUseCase), and the chat reads both back from the server.
package unnamed

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belvirel.bundle.data.network.worker.SendMessageWorker
import com.belvirel.corenavigation.Screen
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Each test gets a fresh stub server and a plain Application, with repositories built by hand on
 * the app's PusherApi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportTest {
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stop() = server.stop()

    /**
     * store is passed to signedInRetrofit. The socket test uses a second store, "tablet", for
     * another session of the same login.
     */
    private fun repository(login: String, store: String = "auth_tokens"): PushRepository {
        val retrofit = signedInRetrofit(server, login, store)
        return PushRepository(ValueWithStatus(retrofit.create(PusherApi::class.java), JsonDefaults.json), ResponseHandler(),
            CacheFileManager(context, Dispatchers.IO), context)
    }

    @Test
    fun aTicketAndAMessageSentInTheBackgroundComeBackInTheChat() = runBlocking {
        val repository = repository("sue@mail.test")
        // The attachment is a real three-byte file in filesDir, so its file URI can be read.
        val receipt = File(context.filesDir, "receipt.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val attachment = AttachmentSpec(Uri.fromFile(receipt).toString(), "receipt.png", FileFormat.PNG)

        val ticket = (repository.createTicket("Card declined", "My card was declined", arrayListOf(attachment)) as Result2.Success).data

        // WorkManager is set up on this repository before anything is enqueued, so the worker's
        // use case talks to this server.
        startWorkManager(repository)
        val request = OneTimeWorkRequestBuilder<SendMessageWorker>().build()
        // The worker reads its input from pendingRequests by request id, so the entry is stored
        // before the request is enqueued.
        SendMessageWorker.pendingRequests[request.id] = SendSupportMessageUseCaseData(ticket.uuid, "Any news?", emptyList())
        WorkManager.getInstance(context).enqueue(request)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(request.id))

        val messages = (repository.listTicketMessages(ticket.uuid, null) as Result2.Success).data!!.result!!.items!!
        // The newest message comes first: the reply, then the ticket's description, which became
        // its first message.
        assertEquals(listOf("Any news?", "My card was declined"), messages.map { it.message })
        // Only the part after the last '/' is compared, because the server returns a path for the
        // image.
        assertEquals(listOf("receipt.png"), messages.last().attachments?.images?.map { it?.substringAfterLast('/') })
        assertTrue(messages.all { it.isMe == true })
        // the chat marks the messages it shows as read
        val read = FetchDataHandler(repository).execute(ReadSupportTicketMessagesUseCaseData(ticket.uuid, ArrayList(messages.map { it.id.toString() })), this)
        // last() collects the whole flow, so its final state is checked.
        assertTrue(read.last() is Resource.ResourceState.ResourceSuccess)

        // an empty message is refused by the server, so the worker ends in failure
        val empty = OneTimeWorkRequestBuilder<SendMessageWorker>().build()
        // An empty text goes through the same worker path; the run must end FAILED.
        SendMessageWorker.pendingRequests[empty.id] = SendSupportMessageUseCaseData(ticket.uuid, "", emptyList())
        WorkManager.getInstance(context).enqueue(empty)
        assertEquals(WorkInfo.State.FAILED, awaitFinished(empty.id))
    }

    @Test
    fun theTicketListMergesItsPagesAndAClosedTicketShowsClosed() = runBlocking {
        val repository = repository("tom@mail.test")
        // The 25 tickets are created in order, so uuids runs from oldest to newest.
        val uuids = (1..25).map { (repository.createTicket("Question $it", "Text $it", arrayListOf()) as Result2.Success).data.uuid }

        // two pages of the server's 20 tickets each, fetched together and merged, newest first
        val tickets = (QueryFlowCollector(repository).execute("2", this).last() as Resource.ResourceState.ResourceSuccess).data.first
        assertEquals(uuids.reversed(), tickets.map { it.uuid })
        assertEquals("Text 25", tickets.first().lastMessage?.message)
        assertEquals(TicketStatus.OPEN, tickets.first().status)

        // Closes the oldest ticket.
        assertTrue(TicketRepository(repository).execute(uuids.first(), this).last() is Resource.ResourceState.ResourceSuccess)
        // With the newest first, the page's last item is the oldest ticket, the one just closed.
        val first = (LookupResultMapper(repository).fetch("2") as PagingResult.Page).items.last()
        assertEquals(uuids.first(), first.uuid)
        assertEquals(TicketStatus.CLOSED, first.status)
        // closing a ticket that is not the user's fails
        assertTrue(TicketRepository(repository).execute("no-such-ticket", this).last() is Resource.ResourceState.Failure)
    }

    @Test
    fun aMessageAddedToTheTicketReachesTheOpenChatOverTheSupportSocket() = runBlocking {
        server.exportSystemProperties()
        val repository = repository("amy@mail.test")
        val ticket = (repository.createTicket("Deposit missing", "Hello", arrayListOf()) as Result2.Success).data
        val socket = PusherManager(repository)
        // Events are added on an IO thread and read on the test thread, so the list must tolerate
        // both.
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        // The collector runs on Dispatchers.IO because the loop below blocks runBlocking's only
        // thread with Thread.sleep.
        val collecting = launch(Dispatchers.IO) { socket.events.collect { events.add(it) } }
        socket.connect(ticket.uuid)

        // the socket authorizes the ticket's private channel through broadcasting/auth, then every
        // message added to the ticket by another session (here the user's tablet) is pushed to it
        val tablet = repository("amy@mail.test", "tablet")
        // The subscription is not awaited, so a reply is sent every 100 ms until an event arrives
        // or 50 have been sent.
        var sent = 0
        while (events.isEmpty() && sent < 50) {
            assertTrue(tablet.replyToTicket(ticket.uuid, "Message ${++sent}", emptyList()) is Result2.Success)
            Thread.sleep(100)
        }
        assertTrue(socket.isConnected.value)
        // The first event is the failure message, so a mismatch shows what arrived.
        assertTrue(events.first(), events.first().contains("private-ticket.${ticket.uuid}") && events.first().contains("Message "))
        // Closes the socket and stops the collector so neither outlives the test.
        socket.close()
        collecting.cancel()
    }

    @Test
    fun theNewTicketFormCreatesTheTicketWithItsFile() {
        val repository = repository("lea@mail.test")
        val receipt = File(context.filesDir, "scan.pdf").apply { writeBytes(byteArrayOf(4, 5)) }
        val viewModel = CreateTicketViewModel(CreateTicketUseCase(repository))
        var created: TicketDto? = null
        // The effect is collected on an IO scope because the test itself is not a coroutine; the
        // first effect is the created ticket.
        val collecting = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch { created = viewModel.effectFlow.first() }

        // A long title sets isTitleTooLong; the shorter one that follows is the one used.
        viewModel.updateTitle("A subject longer than the forty-four characters")
        assertTrue(viewModel.state.value.isTitleTooLong)
        viewModel.updateTitle("Withdrawal pending")
        viewModel.updateDescription("Since yesterday")
        viewModel.createTicket(listOf(SupportTicketFileUiModel(Uri.fromFile(receipt), SupportTicketFileType.PDF, "scan.pdf", "2 B")))
        // Waits for both the created ticket and the end of loading before reading the server.
        awaitUntil { created != null && !viewModel.state.value.isLoading }

        val messages = runBlocking { (repository.listTicketMessages(created!!.uuid, null) as Result2.Success).data!!.result!!.items!! }
        assertEquals("Since yesterday", messages.single().message)
        // The PDF comes back under files, where the PNG of the first test came back under images.
        assertEquals(listOf("scan.pdf"), messages.single().attachments?.files?.map { it?.substringAfterLast('/') })
        collecting.cancel()
    }

    @Test
    fun aMessageTheServerRefusesIsMarkedFailedAndCanBeDeleted() {
        val repository = repository("ivy@mail.test")
        val ticket = runBlocking { (repository.createTicket("Old question", "Solved", arrayListOf()) as Result2.Success).data }
        // The ticket is closed before the chat opens, so the reply below is refused.
        runBlocking { TicketRepository(repository).execute(ticket.uuid, this).last() }
        // WorkManager is set up on this repository before the view model, which gets a
        // WorkerScheduler on the same context.
        startWorkManager(repository)
        val viewModel = chatViewModel(repository, PusherManager(repository))
        // Opening the chat screen for the ticket loads its messages; the wait ends once the first
        // page has items.
        viewModel.onScreen(Screen.SupportChat(ticket.uuid, "Old question", "OPEN"))
        awaitUntil { viewModel.pagedItems.value.items.isNotEmpty() }

        // the ticket is closed on the server, so the reply is refused and the message stays, failed
        viewModel.handleIntent(SupportUiEvent.MessageTextChanged("One more thing"))
        viewModel.handleIntent(SupportUiEvent.SendMessageButtonClicked)
        // The refused message stays in cachedMessages, marked ERROR.
        awaitUntil { viewModel.chatStateFlow.value.cachedMessages.singleOrNull()?.state == MessageStatus.ERROR }
        val failed = viewModel.chatStateFlow.value.cachedMessages.single()
        assertEquals("One more thing", failed.message)

        // Tapping the failed message opens its edit sheet. Deleting it removes it and closes the
        // sheet.
        viewModel.handleIntent(SupportUiEvent.FailedMessageClicked(failed))
        assertEquals(ItemAction.EditAction(failed), viewModel.chatStateFlow.value.sheetType)
        viewModel.handleIntent(SupportUiEvent.DeleteFailedMessageClicked)
        assertTrue(viewModel.chatStateFlow.value.cachedMessages.isEmpty())
        assertEquals(null, viewModel.chatStateFlow.value.sheetType)
    }

    /**
     * Builds the chat view model by hand on the given repository and socket; ContextFileHelper is
     * passed for two parameters.
     */
    private fun chatViewModel(repository: PushRepository, socket: PusherManager) =
        SupportChatViewModel(DefaultScopedStateHolder(Dispatchers.Default, StateHolderOptions), TicketClosedUseCase(socket),
            TicketMessagesUseCase(repository), ChatRepository(repository), FetchDataHandler(repository), ContextFileHelper(context),
            ContextFileHelper(context), SupportChatRepository(socket), WorkerScheduler(context), context)

    /** WorkManager as the application sets it up, its send worker on [repository]; a new one per test. */
    private fun startWorkManager(repository: PushRepository) {
        // WorkManager keeps its instance in statics, which outlive Robolectric's application of each test
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // With sDefaultInstance cleared above and the delegate cleared here, initialize can run
        // again in the same JVM instead of finding the previous test's instance.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // A single-thread executor runs workers off the test thread. The factory builds
        // SendMessageWorker with SendSupportMessageUseCase on the given repository.
        WorkManager.initialize(context, Configuration.Builder()
            .setExecutor(Executors.newSingleThreadExecutor())
            .setWorkerFactory(AppWorkerFactory(mapOf(SendMessageWorker::class.java.name to { appContext, parameters ->
                SendMessageWorker(appContext, parameters, SendSupportMessageUseCase(repository))
            })))
            .build())
    }

    /**
     * Polls up to 600 times, 50 ms apart (at least 30 s). Each pass idles the main looper so work
     * posted there runs, then blocks on the WorkInfo future and returns the first finished state.
     */
    private fun awaitFinished(id: java.util.UUID): WorkInfo.State {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = WorkManager.getInstance(context).getWorkInfoById(id).get()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(50)
        }
        // Throws IllegalStateException, failing the test, when the work is still unfinished after
        // all 600 passes.
        error("work $id did not finish")
    }
}
