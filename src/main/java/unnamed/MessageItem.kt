/*
 * Builds one row of the chat list by comparing this message's day with the day of the message
 * stacked under it in the newest-first list. The factory picks the side and colours from isMe, and
 * MessageBubble is filled with an attachments slot. File previews are asked for through
 * getFilePreview by URL and read back from filePreviews, so a bitmap shows up on a later
 * recomposition once the caller's map holds it. The bubble here is always drawn with isLoading
 * false.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * One message of the ticket chat at [index] of [items] (newest first): a date header where the day
 * changes from the older message, then the bubble on the sender's side with its images (tapped:
 * [onImageClick]) and files (a PDF's first page as its preview; tapped: [onImagePreview]). A
 * message that failed to send offers its actions through [onMessageClick]. [older] is the message
 * shown above it (a message the view model keeps aside names its own).
 */
@Composable
fun MessageItem(
    items: PaginationState<TicketMessageUiModel>,
    onMessageClick: (TicketMessageUiModel) -> Unit,
    onImageClick: (Uri) -> Unit,
    onImagePreview: (Uri) -> Unit,
    getFilePreview: suspend (String) -> Unit,
    filePreviews: Map<String, Bitmap?>,
    formatMessage: (String, Color) -> AnnotatedString,
    index: Int,
    message: TicketMessageUiModel,
    older: TicketMessageUiModel? = items.items.getOrNull(index + 1),
) {
    // A message without a created time has a null day and so never gets a date header.
    val day = message.created?.toLocalDate()
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        // With day D for this message and D-1 for the older one, the header is drawn; with the
        // same day it is not. For the oldest item, older is null, so a header appears whenever day
        // is known.
        if (day != null && day != older?.created?.toLocalDate()) DateHeader(day)
        // Only isMe == true counts as the user's own message; false and null both take the other
        // side.
        val config = ChatMessageConfigUiModel.ChatMessageConfigFactory.create(isUserMessage = message.isMe == true)
        // Taps are enabled only for ERROR messages; LOADING and SENT rows ignore them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clickable(enabled = message.state == MessageStatus.ERROR) { onMessageClick(message) },
            horizontalArrangement = config.rowArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The error icon sits before the bubble in the row, on the same vertical centre.
            if (message.state == MessageStatus.ERROR) {
                TintedIcon(modifier = Modifier.size(20.dp).padding(end = 4.dp), icon = R.drawable.ic_close, tint = LocalAppColors.current.error)
            }
            MessageBubble(
                config = config,
                message = message,
                isLoading = false,
                formatMessage = formatMessage,
            ) {
                // Null images and images without a URL are skipped; a tap hands the same URL,
                // parsed as a Uri, to onImageClick.
                message.attachments?.images?.filterNotNull()?.forEach { image ->
                    val url = image.url ?: return@forEach
                    coil.compose.AsyncImage(
                        model = url,
                        contentDescription = image.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(160.dp).clip(RoundedCornerShape(8.dp)).clickable { onImageClick(Uri.parse(url)) },
                    )
                }
                // Files follow the same rule: null entries and entries without a URL draw nothing.
                message.attachments?.files?.filterNotNull()?.forEach { file ->
                    val url = file.url ?: return@forEach
                    // Keyed on the URL, the fetch starts once while this file stays in composition
                    // and starts again only if the URL changes. Its result comes back through
                    // filePreviews, not as a return value.
                    LaunchedEffect(url) { getFilePreview(url) }
                    Column(
                        modifier = Modifier.clickable { onImagePreview(Uri.parse(url)) },
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Until the map holds a non-null bitmap for this URL, only the file name
                        // is shown.
                        filePreviews[url]?.let { preview ->
                            Image(bitmap = preview.asImageBitmap(), contentDescription = file.name, modifier = Modifier.size(120.dp))
                        }
                        // A null name shows as empty text, so the tappable area remains.
                        Text(text = file.name.orEmpty(), color = config.textColor, style = LocalAppTypography.current.caption)
                    }
                }
            }
        }
    }
}
