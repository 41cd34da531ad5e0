/*
 * Drives a support ticket chat screen and keeps all of its UI state in one TicketChatState flow,
 * which handleIntent changes in response to view events. onScreen must run first: it stores the
 * ticket uuid, and without that uuid the pager loads nothing and sending, marking read and the
 * send button do nothing. Each outgoing text is added to a local pendingMessages deque, sent by a
 * WorkManager job, and then either moved into the pager as SENT or marked ERROR. File previews are
 * loaded under a three-permit semaphore, cached by uri, and published as map snapshots.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.work.OneTimeWorkRequestBuilder

import com.belvirel.bundle.R
import com.belvirel.bundle.data.network.worker.SendMessageWorker
import com.belvirel.corenavigation.Screen

import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * Business-logic layer for the Support Chat feature.
 */
public class SupportChatViewModel(
    dependencies: ScopedStateHolder,
    ticketClosedUseCase: TicketClosedUseCase,
    getTicketMessages: TicketMessagesUseCase,
    public val chatRepository: ChatRepository,
    public val messageSender: FetchDataHandler,
    public val imageLoader: ContextHolder,
    public val mediaSaver: ContextHolder,
    public val supportChatRepository: SupportChatRepository,
    public val workerScheduler: WorkerScheduler,
    public val context: Context,
) : BaseEffectViewModel<TicketChatState, SupportUiEvent, SupportChatEffect>(dependencies) {
    // Active file upload job
    public var fileUploadJob: Job? = null

    // The domains whose links a support message shows as links: the exchange's own server's
    public val allowedHosts: StateFlow<Set<String>> = MutableStateFlow(
        setOfNotNull(Uri.parse(System.getProperty("belvirel.server", "https://api-app.example/")).host?.let { it.substringAfter('.', it).lowercase(Locale.ROOT) }),
    )

    /**
     * Every change goes through update with copy, so each emission is a new immutable state.
     */
    public val chatState = MutableStateFlow(TicketChatState())
    public val chatStateFlow: StateFlow<TicketChatState> = chatState.asStateFlow()

    // File preview image cache
    public val imageCache = LinkedHashMap<String, Bitmap?>()
    /**
     * Gets a fresh toMap copy of imageCache after each load, so the StateFlow sees a new value
     * even though imageCache itself is mutated in place.
     */
    public val imageCacheState = MutableStateFlow<Map<String, Bitmap?>>(emptyMap())
    public val imageCacheFlow: StateFlow<Map<String, Bitmap?>> = imageCacheState.asStateFlow()

    // In-flight messages awaiting server confirmation
    public val pendingMessages = ArrayDeque<TicketMessageUiModel>()

    // Unique number of current copy of viewModel
    public val instanceNumber = IdGenerator.counter.getAndIncrement()

    // The screen's ticket is taken once
    private val screenProcessed = AtomicBoolean(false)

    // To limit image loading
    public val requestSemaphore = Semaphore(3)

    // Public paging API for the message list
    public val pagination =
        createPagination<TicketMessageUiModel>(this, PagingConfig()) { key: String? ->
            val ticketUuid = chatStateFlow.value.ticketUuid ?: return@createPagination null
            // The pager passes a null key for the first page, which becomes "1".
            val params = StatusRequest(key ?: "1", ticketUuid)
            val result = getTicketMessages.load(params)

            // Ids of the messages that are not read yet
            val unreadIds = (result as? PagingResult.Page)?.items?.mapNotNull { if (it.isRead == false) it.id else null }
            // Collects the ids of messages whose isRead is exactly false and passes them on.
            // Messages with a null isRead are left out, and an Error result gives an empty list,
            // which sendAttachments ignores.
            sendAttachments(unreadIds ?: emptyList())

            when (result) {
                is PagingResult.Error -> PagingResult.Error(result.value)
                is PagingResult.Page -> {
                    // Splits long texts into 1000-character pieces joined by newlines. A
                    // 2500-character text becomes three pieces and 2502 characters, and a null
                    // message stays null.
                    val items = result.items.map { dto ->
                        dto.copy(
                            message = dto.message?.let { text -> text.chunked(1000).joinToString("\n") },
                        )
                    }
                    // The page metadata is kept unchanged, so only the message texts differ from
                    // the use case result.
                    PagingResult.Page(items, result.metadata)
                }
            }
        }

    public val pagedItems = pagination.state

    /**
     * Subscribes for the scope's lifetime, and isConnected is the inverse of the closed flag, so a
     * closed ticket shows as disconnected.
     */
    init {
        ticketClosedUseCase
            .execute(Unit, scope)
            .onSuccess { isClosed: Boolean ->
                chatState.update { it.copy(isConnected = !isClosed) }
            }.launchIn(scope)
    }

    /**
     * Receives the unread message ids from the pager and keeps only those that parse as Int. For
     * example ["12","abc","7"] becomes ["12","7"]. It does nothing when the list is empty or
     * onScreen has not yet set the ticket uuid.
     */
    public fun sendAttachments(fileUris: List<String>) {
        if (fileUris.isNotEmpty()) {
            val ticketUuid = chatState.value.ticketUuid
            if (ticketUuid != null) {
                val ids = fileUris.filterTo(ArrayList()) { it.toIntOrNull() != null }
                val request = ReadSupportTicketMessagesUseCaseData(ticketUuid, ids)
                messageSender.execute(request, scope).launchIn(scope)
            }
        }
    }

    /**
     * Used both when the loader is closed and when the file viewer has opened. The loader is
     * hidden even if no job was ever started.
     */
    public fun cancelFileUpload() {
        fileUploadJob?.cancel()
        chatState.update { it.copy(showLoader = false) }
    }

    /**
     * Dispatches a user intent (action) emitted by the View to the appropriate
     *  state update method based on the specific type of interaction.
     */
    public fun handleIntent(intent: SupportUiEvent) {
        when (intent) {
            SupportUiEvent.BackClicked -> {
                sendEffect(SupportChatEffect.HideKeyboard)
                sendEffect(SupportChatEffect.NavigateBack)
            }

            SupportUiEvent.ScrollEndReached -> pagination.reset()

            is SupportUiEvent.MessageTextChanged -> {
                chatState.update { it.copy(messageText = intent.text) }
            }

            SupportUiEvent.SendMessageButtonClicked -> {
                // Both values are read before the next line clears them. A second click before the
                // sends start finds both empty and sends nothing.
                val text = chatState.value.messageText
                val files = chatState.value.selectedFiles
                // Clear the input before sending
                chatState.update { it.copy(messageText = "", selectedFiles = emptyList()) }
                // Without a ticket uuid the input is still cleared, but nothing is sent.
                chatState.value.ticketUuid?.let { ticketUuid ->
                    when {
                        // Text plus files go out as two separate sends: a text message and a file
                        // upload whose description is null.
                        text.isNotEmpty() && files.isNotEmpty() -> {
                            sendMessage(ticketUuid, text, null)
                            uploadFiles(ticketUuid, null, files)
                        }

                        text.isNotEmpty() -> sendMessage(ticketUuid, text, null)
                        files.isNotEmpty() -> uploadFiles(ticketUuid, null, files)
                    }
                }
            }

            is SupportUiEvent.FilesPicked -> {
                // Appends to the list, so picking the same file twice keeps both entries.
                chatState.update { current ->
                    current.copy(selectedFiles = current.selectedFiles + intent.files)
                }
            }

            is SupportUiEvent.RemoveSelectedFileClicked -> {
                // List minus removes only the first matching entry.
                chatState.update { current ->
                    current.copy(selectedFiles = current.selectedFiles - intent.file)
                }
            }

            // Both pick buttons emit the same effect and differ only in the file type, PDF or
            // IMAGE.
            SupportUiEvent.PickFileClicked -> sendEffect(SupportChatEffect.PickFile(SupportTicketFileType.PDF))

            SupportUiEvent.PickImageClicked -> sendEffect(SupportChatEffect.PickFile(SupportTicketFileType.IMAGE))

            is SupportUiEvent.FilePickErrorOccurred -> showMessage(
                text = UiText.resource(R.string.alert_file_size_ticket, intent.fileName),
                alertVariant = AlertVariant.INFORMATION,
            )

            // Hides the keyboard before the attach sheet opens over the input.
            SupportUiEvent.AttachFilesButtonClicked -> {
                sendEffect(SupportChatEffect.HideKeyboard)
                chatState.update { it.copy(sheetType = ItemAction.AttachAction) }
            }

            is SupportUiEvent.FailedMessageClicked -> chatState.update { it.copy(sheetType = ItemAction.EditAction(intent.message)) }

            // Acts only while the edit sheet is open. The retry is launched and the sheet is
            // closed at once, without waiting for the retry to finish.
            SupportUiEvent.ResendFailedMessageClicked -> {
                val sheetType = chatState.value.sheetType
                (sheetType as? ItemAction.EditAction)?.message?.let { message ->
                    scope.launch { ReloadMessagesCoroutine(this@SupportChatViewModel, message).invokeSuspend() }
                    chatState.update { it.copy(sheetType = null) }
                }
            }

            // Removes the failed message by its local key, which drops it from cachedMessages too.
            SupportUiEvent.DeleteFailedMessageClicked -> {
                val sheetType = chatState.value.sheetType
                (sheetType as? ItemAction.EditAction)?.message?.let { message ->
                    removeMessageById(message.key)
                    chatState.update { it.copy(sheetType = null) }
                }
            }

            is SupportUiEvent.MessageFileClicked -> {
                // The launched job is kept in fileUploadJob so that cancelFileUpload can cancel it
                // and hide this loader.
                chatState.update { it.copy(showLoader = true) }
                fileUploadJob = scope.launch { sendEffect(SupportChatEffect.OpenFile(intent.uri)) }
            }

            is SupportUiEvent.MessageImageClicked -> {
                chatState.update { it.copy(imageToPreview = intent.uri) }
            }

            SupportUiEvent.LoaderCloseClicked -> cancelFileUpload()

            SupportUiEvent.FileViewerLaunched -> cancelFileUpload()

            SupportUiEvent.ImagePreviewCloseClicked -> {
                chatState.update { it.copy(imageToPreview = null) }
            }

            is SupportUiEvent.SaveImageClicked -> {
                // Names the file after the current epoch milliseconds, inserts a Pictures entry in
                // MediaStore, and writes the bitmap as JPEG at quality 100. If the insert or the
                // stream gives null, nothing is written and no message is shown.
                val bitmap = intent.image
                val displayName = "${System.currentTimeMillis()}.jpg"
                val resolver = mediaSaver.context.contentResolver
                val uri =
                    resolver?.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        },
                    )

                uri?.let { u -> resolver.openOutputStream(u) }?.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    // Shown inside use, after compress has returned, so it only appears once the
                    // stream was opened.
                    showMessage(text = UiText.resource(R.string.success), alertVariant = AlertVariant.SUCCESS)
                }
            }

            // Clearing sheetType closes whichever sheet is open, attach or edit.
            SupportUiEvent.BottomSheetDismissRequested -> chatState.update { it.copy(sheetType = null) }

            is SupportUiEvent.FilesLimitExceeded ->
                showMessage(
                    text =
                        UiText.resource(
                            R.string.supportticketcreate_message_files_limit_exceeded,
                            "10",
                        ),
                    alertVariant = AlertVariant.INFORMATION,
                )
        }
    }

    /** Opens a link of a support message in the browser. */
    public fun openLink(url: String) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Context that is not an
        // Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Removes every pending message with that key, then publishes a copy of the deque as
     * cachedMessages.
     */
    public fun removeMessageById(id: String) {
        pendingMessages.removeIf { it.key == id }
        chatState.update { current -> current.copy(cachedMessages = pendingMessages.toList()) }
    }

    public fun uploadFiles(
        ticketUuid: String,
        description: String?,
        files: List<SupportTicketFileUiModel>,
    ) {
        scope.launch { SendFilesCoroutine(files, description, this@SupportChatViewModel, ticketUuid).run() }
    }

    public fun sendMessage(
        ticketUuid: String,
        text: String?,
        imagePlaceHolder: String?,
    ) {
        // A null text falls back to the current input when it is not blank. If both are missing or
        // blank, for example null and "  ", it returns before anything is queued.
        val normalizedText =
            text
                ?: chatState.value.messageText
                    .ifBlank { null }
                ?: return

        // A random UUID is used as the local key that later matches the worker result to this
        // message.
        val messageId = UUID.randomUUID().toString()
        val newMessage =
            TicketMessageUiModel(
                messageId,
                normalizedText,
                SupportAttachmentsModel(emptyList(), emptyList()),
                true,
                true,
                ZonedDateTime.now(),
                MessageStatus.LOADING,
            )

        val sendRequest =
            SendSupportMessageUseCaseData(
                ticketUuid = ticketUuid,
                message = normalizedText,
                attachments = emptyList(),
            )

        // The placeholder, if one is given, is removed before the new message is added.
        imagePlaceHolder?.let(::removeMessageById)

        // Added before the worker starts, so the failure path can find the message by its key.
        addMessages(newMessage)
        startSendMessageWorker(sendRequest, newMessage)
    }

    public fun startSendMessageWorker(
        request: SendSupportMessageUseCaseData,
        pendingMessage: TicketMessageUiModel,
    ) {
        val holder = workerScheduler
        // The request is stored in SendMessageWorker.pendingRequests under the work id before
        // enqueue.
        val workerRequest = SendSupportMessageUseCaseData(request.ticketUuid, request.message, request.attachments)
        val workRequest = OneTimeWorkRequestBuilder<SendMessageWorker>().build()
        SendMessageWorker.pendingRequests[workRequest.id] = workerRequest

        holder.workManager.value.enqueue(listOf(workRequest))
        val workInfosFlow = holder.workManager.value.getWorkInfoByIdFlow(workRequest.id)

        // The worker outcome is observed against this message's key.
        scope.launch {
            // Suspends until WorkManager reports a finished state: SUCCEEDED, FAILED or CANCELLED.
            val finished = workInfosFlow.filterNotNull().first { it.state.isFinished }
            // Failed or cancelled work replaces the message in place with an ERROR copy. If the
            // message was already deleted, the index is -1 and nothing changes.
            if (finished.state != androidx.work.WorkInfo.State.SUCCEEDED) {
                    val failedMessage = pendingMessage.copy(state = MessageStatus.ERROR)
                    pendingMessages
                        .indexOfFirst { it.key == failedMessage.key }
                        .takeIf { it != -1 }
                        ?.let { index ->
                            pendingMessages[index] = failedMessage
                            chatState.update { current -> current.copy(cachedMessages = pendingMessages.toList()) }
                        }
            } else {
                    // On success, the local copy leaves the deque and a SENT copy is inserted at
                    // position 0 of the pager.
                    removeMessageById(pendingMessage.key)
                    pagination.insertItem(pendingMessage.copy(state = MessageStatus.SENT), 0)
            }
        }
    }

    /**
     * Runs once per instance: after the flag is set, later calls return without doing anything. A
     * screen of any other type throws before the flag is set.
     */
    public override fun onScreen(screen: Screen) {
        if (screen != null) {
            if (!screenProcessed.get()) {
                if (screen !is Screen.SupportChat) {
                    throw IllegalStateException("Config type ${Screen.SupportChat::class.java} is not Screen")
                }
                screenProcessed.set(true)

                chatState.update { current ->
                    val status = screen.status?.let { TicketStatus.valueOf(it) }
                    current.copy(
                        ticketUuid = screen.ticketUuid,
                        title = screen.title,
                        created = screen.created?.let(ZonedDateTime::parse),
                        status = status,
                    )
                }

                // Paging and message observation start only when the screen carries a ticket uuid.
                screen.ticketUuid?.let { uuid ->
                    pagination.refresh()

                    // Observe the messages of the ticket
                    supportChatRepository
                        .execute(uuid, scope)
                        .onEach(SupportMessagesSuccessAction(this)::invoke)
                        .collectFlow()
                }
            }
        }
    }

    /**
     * Each message is put at the front in turn, so addMessages(a, b) leaves b first and a second.
     */
    public fun addMessages(vararg messages: TicketMessageUiModel) {
        messages.forEach(pendingMessages::addFirst)
        chatState.update { current ->
            current.copy(cachedMessages = pendingMessages.toList())
        }
    }

    /**
     * Loads the preview [Bitmap] for [uri], with at most three loads at a time,
     * stores it in [imageCache] and publishes the updated cache via [imageCacheState].
     */
    public suspend fun getFilePreview(uri: String) {
        // At most three calls hold a permit at once. A cache hit also takes a permit, but it
        // returns without loading.
        val bitmap =
            requestSemaphore.withPermit {
                // A cached null counts as missing, so a preview that failed to load is tried again
                // on the next call.
                imageCache[uri] ?: scope.async {
                    // Returns null if the scope is no longer active when the async body starts.
                    if (!isActive) return@async null
                    withContext(Dispatchers.IO) {
                        // Rendering runs on Dispatchers.IO, and only the first bitmap of the
                        // result is kept.
                        PdfToBitmapsJob(Uri.parse(uri), imageLoader, 1).invoke(this)
                    }.firstOrNull()
                }.await()
            }

        // Stores the result even when it is null.
        imageCache[uri] = bitmap
        // Publishes a snapshot so that collectors never hold the mutable map.
        imageCacheState.update { imageCache.toMap() }
    }
}
