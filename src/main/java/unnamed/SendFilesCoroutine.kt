package unnamed

import android.provider.OpenableColumns
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendFilesCoroutine(
  private val files: List<SupportTicketFileUiModel>,
  private val message: String?,
  private val viewModel: SupportChatViewModel,
  private val chatId: String
) {

  suspend fun run() {
    // Each file gets a new random id and a LOADING message; PDFs fill documents and localFiles,
    // other files fill images and localImages.
    val displayMessages = files.map { file ->
      val id = UUID.randomUUID().toString()
      val isPdf = file.type == DocumentType.DOCUMENT_PDF
      val message = TicketMessageUiModel(
        id = id,
        attachments = SupportAttachmentsModel(
          images = when (isPdf) {
            true -> emptyList()
            false -> listOf(SupportImageModel(url = file.uri.toString()))
          },
          documents = when (isPdf) {
            true -> listOf(
              SupportDocumentModel(
                uri = file.uri.toString(), name = viewModel.imageLoader.context.contentResolver.query(file.uri, null, null, null, null)?.use { cursor ->
                  cursor.takeIf { it.moveToFirst() }?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                },
                preview = withContext(Dispatchers.IO) {
                  file.uri.pdfToBitmapsJob(loader = viewModel.imageLoader, pageCount = 1)
                }.first()
              )
            )
            false -> emptyList()
          }
        ),
        isMe = true,
        isRead = true,
        created = ZonedDateTime.now(),
        state = TicketMessageState.LOADING,
        localImages = when (isPdf) {
          true -> emptyList()
          false -> listOf(file)
        },
        localFiles = when (isPdf) {
          true -> listOf(file.uri)
          false -> emptyList()
        }
      )
      file to message
    }
    // The outer message is used as an id and removed before the new messages are shown.
    message?.also { messageId ->
      viewModel.removeMessageById(messageId = messageId)
    }
    // All placeholders are added before any worker starts.
    viewModel.addMessages(*displayMessages.map { it.second }.toTypedArray())
    // One worker per file, each with empty text.
    displayMessages.forEach { (file, message) ->
      viewModel.startSendMessageWorker(
        data = SendSupportMessageUseCaseData(
          chatId = chatId,
          message = "",
          filesIntent = listOf(file).list
        ),
        ticket = message
      )
    }
  }
}
