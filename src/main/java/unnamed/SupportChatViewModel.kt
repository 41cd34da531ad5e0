package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.work.OneTimeWorkRequestBuilder

import com.belvirel.bundle.R
import com.belvirel.bundle.data.network.worker.SendMessageWorker
import com.belvirel.corenavigation.Screen

import java.time.ZonedDateTime
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
    public val messageSender: MarkMessagesReadUseCase,
    public val imageLoader: BitmapLoader,
    public val mediaSaver: MediaSaver,
    public val supportChatRepository: SupportChatRepository,
    public val workerScheduler: WorkerScheduler,
    public val context: Context,
) : BaseEffectViewModel<SupportChatState, SupportChatIntent, SupportChatEffect>(dependencies) {
    // Active file upload job
    public var fileUploadJob: Job? = null

    public val chatState = MutableStateFlow(SupportChatState())
    public val chatStateFlow: StateFlow<SupportChatState> = chatState.asStateFlow()

    // File preview image cache
    public val imageCache = LinkedHashMap<String, Bitmap?>()
    public val imageCacheState = MutableStateFlow<Map<String, Bitmap?>>(emptyMap())
    public val imageCacheFlow: StateFlow<Map<String, Bitmap?>> = imageCacheState.asStateFlow()

    // In-flight messages awaiting server confirmation
    public val pendingMessages = ArrayDeque<ChatMessage>()

    // Unique number of current copy of viewModel
    public val instanceNumber = InstanceCounter.counter.getAndIncrement()

    // To limit image loading
    public val requestSemaphore = Semaphore(3)

    // Public paging API for the message list
    public val pagination =
        createPagination(this, PagingConfig()) { key: String? ->
            val ticketUuid = chatStateFlow.value.ticketUuid ?: return@createPagination null
            // A null key means the first load, so paging starts at page "1".
            val params = TicketMessagesRequest(ticketUuid, key ?: "1")
            val result = getTicketMessages.load(params)

            // Ids of the messages that are not read yet
            val unreadIds = (result as? PagingResult.Page)?.items?.mapNotNull { if (it.isRead == false) it.id else null }
            // These are the ids of unread messages on this page. They are sent as a mark-read
            // request, and an empty list sends nothing.
            sendAttachments(unreadIds ?: emptyList())

            when (result) {
                is PagingResult.Error -> PagingResult.Error(result.value)
                is PagingResult.Page -> {
                    // Server messages always arrive with status SENT. Only locally created
                    // messages carry LOADING or ERROR.
                    val items = result.items.map { dto ->
                        ChatMessage(
                            dto.id,
                            dto.text,
                            dto.attachments,
                            dto.isOwn,
                            dto.isRead,
                            dto.createdAt,
                            MessageStatus.SENT,
                            emptyList(),
                            emptyList(),
                        ).let { message ->
                            message.copy(
                                text = dto.text?.let { text -> nK2.g0(1000, text).joinToString("\n") },
                            )
                        }
                    }
                    PagingResult.Page(items, result.metadata)
                }
            }
        }

    public val pagedItems = pagination.state

    init {
        ticketClosedUseCase
            .execute(Unit, scope)
            .onSuccess { isClosed: Boolean ->
                chatState.update { it.copy(isTicketClosed = isClosed) }
            }.launchIn(scope)
    }

    public val lazyMessageWorkerHolder = LazyValue(SupportChatLazyInitializer(4))

    public fun sendAttachments(fileUris: List<String>) {
        if (fileUris.isNotEmpty()) {
            val ticketUuid = chatState.value.ticketUuid
            if (ticketUuid != null) {
                // Ids that do not parse as Int are dropped silently. If none parse, the request
                // still goes out with an empty list.
                val ids = fileUris.mapNotNull { it.toIntOrNull() }
                val request = MarkMessagesReadRequest(ticketUuid, ids)
                messageSender.execute(request, scope).launchIn(scope)
            }
        }
    }

    public fun cancelFileUpload() {
        // The uploading flag is cleared even when there is no job to cancel.
        fileUploadJob?.cancel()
        chatState.update { it.copy(isUploadingFiles = false) }
    }

    /**
     * Dispatches a user intent (action) emitted by the View to the appropriate
     *  state update method based on the specific type of interaction.
     */
    public fun handleIntent(intent: SupportChatIntent) {
        when (intent) {
            SupportChatIntent.Back -> {
                sendEffect(SupportChatEffect.HideKeyboard)
                sendEffect(NavigateBack)
            }

            SupportChatIntent.LoadMore -> pagination.reset()

            is SupportChatIntent.MessageChanged -> {
                chatState.update { it.copy(messageText = intent.text) }
            }

            SupportChatIntent.Send -> {
                // Text and files are read before the next update clears them. Reading them
                // afterwards would yield empty values.
                val text = chatState.value.messageText
                val files = chatState.value.selectedFiles
                // Clear the input before sending
                chatState.update { it.copy(messageText = "", selectedFiles = emptyList()) }
                // With no ticketUuid, the input has already been cleared, and neither text nor
                // files are sent.
                chatState.value.ticketUuid?.let { ticketUuid ->
                    when {
                        // Text and files become two separate sends: the text message first, then
                        // the upload.
                        text.isNotEmpty() && files.isNotEmpty() -> {
                            sendMessage(ticketUuid, text, null)
                            uploadFiles(ticketUuid, null, files)
                        }

                        text.isNotEmpty() -> sendMessage(ticketUuid, text, null)
                        files.isNotEmpty() -> uploadFiles(ticketUuid, null, files)
                    }
                }
            }

            is SupportChatIntent.AddFiles -> {
                chatState.update { current ->
                    current.copy(selectedFiles = current.selectedFiles + intent.uris)
                }
            }

            is SupportChatIntent.RemoveFile -> {
                // List minus removes only the first matching uri, so a uri added twice needs two
                // removals.
                chatState.update { current ->
                    current.copy(selectedFiles = current.selectedFiles - intent.uri)
                }
            }

            SupportChatIntent.PickPdf -> sendEffect(SupportChatEffect.PickFile(FileType.PDF))

            SupportChatIntent.PickImage -> sendEffect(SupportChatEffect.PickFile(FileType.IMAGE))

            is SupportChatIntent.FileTooLarge -> showMessage(
                message = formattedTextOf(R.string.alert_file_size_ticket, intent.size),
                type = MessageType.INFORMATION,
            )

            SupportChatIntent.OpenAttachments -> {
                sendEffect(SupportChatEffect.HideKeyboard)
                chatState.update { it.copy(sheetType = ChatSheet.Attachments) }
            }

            is SupportChatIntent.OpenMessageMenu -> chatState.update { it.copy(sheetType = ChatSheet.Message(intent.message)) }

            SupportChatIntent.RetryMessage -> {
                val sheetType = chatState.value.sheetType
                (sheetType as? ChatSheet.Message)?.message?.let { message ->
                    scope.launch(block = RetryMessageAction(null, this@SupportChatViewModel, message))
                    chatState.update { it.copy(sheetType = null) }
                }
            }

            SupportChatIntent.DeleteMessage -> {
                val sheetType = chatState.value.sheetType
                (sheetType as? ChatSheet.Message)?.message?.let { message ->
                    removeMessageById(message.localId)
                    chatState.update { it.copy(sheetType = null) }
                }
            }

            is SupportChatIntent.OpenFile -> {
                chatState.update { it.copy(isUploadingFiles = true) }
                // Each OpenFile replaces the stored job. cancelFileUpload then cancels only the
                // latest one, and earlier ones keep running.
                fileUploadJob = scope.launch(block = OpenFileAction(this@SupportChatViewModel, intent.file, null))
            }

            is SupportChatIntent.OpenImage -> {
                chatState.update { it.copy(imageUri = intent.uri) }
            }

            SupportChatIntent.CancelFileLoading -> cancelFileUpload()

            SupportChatIntent.FileLoadingDismissed -> cancelFileUpload()

            SupportChatIntent.CloseImage -> {
                chatState.update { it.copy(imageUri = null) }
            }

            is SupportChatIntent.SaveImage -> {
                val bitmap = intent.bitmap
                // The file name is the current millisecond count, so two saves in the same
                // millisecond get the same name.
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

                // The success message appears only after the stream opens and compress runs. If
                // insert returns null or the stream cannot be opened, nothing is shown.
                uri?.let { u -> resolver.openOutputStream(u) }?.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    showMessage(message = textOf(R.string.success), type = MessageType.SUCCESS)
                }
            }

            SupportChatIntent.CloseSheet -> chatState.update { it.copy(sheetType = null) }

            is SupportChatIntent.FilesLimitExceeded ->
                showMessage(
                    message =
                        UiText.resource(
                            R.string.supportticketcreate_message_files_limit_exceeded,
                            "10",
                        ),
                    type = MessageType.INFORMATION,
                )
        }
    }

    public fun removeMessageById(id: String) {
        // pendingMessages is the sole source of the messages list, so every change to it is
        // republished in full.
        pendingMessages.removeIf { it.localId == id }
        chatState.update { current -> current.copy(messages = pendingMessages.toList()) }
    }

    public fun uploadFiles(
        ticketUuid: String,
        description: String?,
        files: List<AttachedFile>,
    ) {
        scope.launch(block = UploadFilesAction(files, description, this, ticketUuid, null))
    }

    public fun sendMessage(
        ticketUuid: String,
        text: String?,
        imagePlaceHolder: String?,
    ) {
        // A null text falls back to the typed input, and blank input returns without sending. A
        // non-null text is used as is, even if blank.
        val normalizedText =
            text
                ?: chatState.value.messageText
                    .ifBlank { null }
                ?: return

        val messageId = UUID.randomUUID().toString()
        val newMessage =
            ChatMessage(
                messageId,
                normalizedText,
                MessageAttachments(emptyList(), emptyList()),
                true,
                true,
                ZonedDateTime.now(),
                MessageStatus.LOADING,
            )

        val sendRequest =
            SendMessageRequest(
                path = ticketUuid,
                message = normalizedText,
                attachments = emptyList(),
            )

        // The placeholder is removed before the real message is added, so the two never appear
        // together.
        imagePlaceHolder?.let(::removeMessageById)

        addMessages(newMessage)
        startSendMessageWorker(sendRequest, newMessage)
    }

    public fun startSendMessageWorker(
        request: SendMessageRequest,
        pendingMessage: ChatMessage,
    ) {
        val holder = workerScheduler.holder
        val workerRequest = SendMessageRequest(request.path, request.message, request.attachments)
        val workRequest = OneTimeWorkRequestBuilder<SendMessageWorker>().build()
        // The request is stored under the work id before enqueueing, so it is already in the map
        // when the work runs.
        SendMessageWorker.pendingRequests[workRequest.id] = workerRequest

        holder.workManager.value.enqueue(listOf(workRequest))
        val workInfosFlow = holder.workManager.value.getWorkInfoByIdFlow(workRequest.id)

        // The worker outcome is observed against this message's localId.
        observeFlow(
            WorkResultStepFlow(WorkResultStepFlow(WorkResultFlow(workInfosFlow), 2), 1)
                .onFailure {
                    val failedMessage = pendingMessage.copy(status = MessageStatus.ERROR)
                    // On failure, the message is marked ERROR in place only if it is still
                    // pending. A message deleted meanwhile stays deleted.
                    pendingMessages
                        .indexOfFirst { it.localId == failedMessage.localId }
                        .takeIf { it != -1 }
                        ?.let { index ->
                            pendingMessages[index] = failedMessage
                            chatState.update { current -> current.copy(messages = pendingMessages.toList()) }
                        }
                }.onSuccess {
                    // On success, the local copy leaves the pending list, and a SENT copy is
                    // placed at index 0 of the paged list.
                    removeMessageById(pendingMessage.localId)
                    pagination.insertItem(pendingMessage.copy(status = MessageStatus.SENT), 0)
                },
        )
    }

    public override fun onScreen(screen: Screen?) {
        if (screen != null) {
            // Only the first non-null screen is applied. Later calls are ignored even if they
            // carry another ticket.
            if (!screenProcessed.get()) {
                if (screen !is Screen.SupportChat) {
                    throw IllegalStateException("Config type ${Screen.SupportChat::class.java} is not Screen")
                }
                screenProcessed.set(true)

                chatState.update { current ->
                    val status = screen.status?.let { TicketStatus.valueOf(it) }
                    current.copy(
                        ticketUuid = screen.ticketUuid,
                        ticketTitle = screen.title,
                        ticketStatus = screen.subject,
                        ticketMessageStatus = status,
                        isTicketClosed = status == TicketStatus.CLOSED,
                    )
                }

                screen.ticketUuid?.let { uuid ->
                    pagination.refresh()

                    // Observe the messages of the ticket
                    observeFlowWithKey(
                        supportChatRepository
                            .execute(uuid, scope)
                            .onEach(TicketMessagesAction(null, this)),
                        key = instanceNumber,
                        mode = CollectMode.SKIP,
                    )
                }
            }
        }
    }

    public fun addMessages(vararg messages: ChatMessage) {
        // Each message goes to the front, so the newest is first. For example, addMessages(a, b)
        // yields [b, a, ...].
        messages.forEach(pendingMessages::addFirst)
        chatState.update { current ->
            current.copy(messages = pendingMessages.toList())
        }
    }

    /**
     * Loads the preview [Bitmap] for [uri], with at most three loads at a time,
     * stores it in [imageCache] and publishes the updated cache via [imageCacheState].
     */
    public suspend fun getFilePreview(uri: String) {
        // At most three previews are loaded at once. A cache hit still waits for a permit.
        val bitmap =
            requestSemaphore.withPermit {
                // A cached null counts as a miss, so a failed preview is retried on the next call.
                imageCache[uri] ?: scope.async {
                    // If the scope is no longer active, the load is skipped and null is cached.
                    if (!isActive) return@async null
                    withContext(
                        Dispatchers.IO,
                        DecodeBitmapsAction(Uri.parse(uri), imageLoader, 1, null),
                    ).firstOrNull()
                }.await()
            }

        // Null results are stored too, which marks the uri as attempted in the published map.
        imageCache[uri] = bitmap
        // A copy is published, so later writes to imageCache do not change a map collectors
        // already hold.
        imageCacheState.update { imageCache.toMap() }
    }
}
