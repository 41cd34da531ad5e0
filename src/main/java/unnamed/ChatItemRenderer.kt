/*
 * Renders one chat message row. It works out whether the message is the user's own and whether the
 * next entry in the paged list comes from the same side, turns both facts into a layout config,
 * and hands everything to ChatMessageRow with the click callback bound to this message.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

@Composable
fun MessageItem(
    items: PaginationState<TicketMessageUiModel>,
    onMessageClick: (TicketMessageUiModel) -> Unit,
    onImageClick: (Uri) -> Unit,
    onImagePreview: (Uri) -> Unit,
    getFilePreview: suspend (String) -> Unit,
    filePreviews: Map<String, Bitmap>,
    formatMessage: (String, Color) -> AnnotatedString,
    modifier: Modifier = Modifier,
    index: Int,
    message: TicketMessageUiModel,
) {
    // A null isMe counts as not the user's, so a message with an unknown sender is laid out as the
    // other side's.
    val isMe = message.isMe == true
    // getOrNull returns null past the end of the loaded items, so the last loaded message is never
    // grouped with one that is not loaded yet.
    val nextMessage = items.items.getOrNull(index + 1)
    // Messages are grouped when the next one comes from the same side
    val config = ChatMessageConfig.create(
        isMe = isMe,
        isSameSenderAsNext = nextMessage != null && isMe == (nextMessage.isMe == true),
    )

    ChatMessageRow(
        modifier = modifier,
        message = message,
        config = config,
        onClick = { onMessageClick(message) },
        onImageClick = onImageClick,
        onImagePreview = onImagePreview,
        getFilePreview = getFilePreview,
        filePreviews = filePreviews,
        formatMessage = formatMessage,
    )
}
