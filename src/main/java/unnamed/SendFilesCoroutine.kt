/*
 * Shows the picked files as pending outgoing chat messages, then starts one upload per file. Each
 * file first becomes a TicketMessageUiModel in the LOADING state, placed under files if it is a
 * PDF and under images otherwise, and is kept paired with its source file. The optional message id
 * is then removed from the view model, and all new messages are added at once. Each pair then
 * starts a send worker that receives the pending message.
 */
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
    val displayMessages = files.map { file ->
      val id = UUID.randomUUID().toString()
      val isPdf = file.type == SupportTicketFileType.PDF
      val message = TicketMessageUiModel(
        id = id,
        attachments = SupportAttachmentsModel(
          images = when (isPdf) {
            true -> emptyList()
            false -> listOf(SupportImageModel(url = file.uri.toString()))
          },
          files = when (isPdf) {
            // The name of a PDF is the DISPLAY_NAME column of the query's first row; it stays null
            // when the query returns null or an empty cursor.
            true -> listOf(
              SupportFileModel(
                url = file.uri.toString(), name = viewModel.imageLoader.context.contentResolver.query(file.uri, null, null, null, null)?.use { cursor ->
                  cursor.takeIf { it.moveToFirst() }?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                },
              )
            )
            false -> emptyList()
          }
        ),
        isMe = true,
        isRead = true,
        created = ZonedDateTime.now(),
        state = MessageStatus.LOADING,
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
    // Here message is the constructor property, not the local message inside the map above; it is
    // used as the id of the chat entry to remove.
    message?.also { messageId ->
      viewModel.removeMessageById(id = messageId)
    }
    viewModel.addMessages(*displayMessages.map { it.second }.toTypedArray())
    displayMessages.forEach { (file, message) ->
      val format = when {
        file.type == SupportTicketFileType.PDF -> FileFormat.PDF
        file.name.endsWith(".png", ignoreCase = true) -> FileFormat.PNG
        else -> FileFormat.JPEG
      }
      // Each worker sends empty text and exactly one attachment, so N files give N separate
      // requests.
      viewModel.startSendMessageWorker(
        request = SendSupportMessageUseCaseData(
          ticketUuid = chatId,
          message = "",
          attachments = listOf(AttachmentSpec(file.uri.toString(), file.name, format))
        ),
        pendingMessage = message
      )
    }
  }
}
