/*
 * Renders one chat message as a row: an optional retry icon, then a column with the message text,
 * the image attachments and the file attachments. Image previews load asynchronously and show a
 * placeholder until a load succeeds. File rows ask the caller to load each file by URL, then look
 * up a thumbnail in the bitmaps map the caller supplies. Clicks on images, file thumbnails and the
 * retry icon go to the caller's callbacks, as parsed URIs or as plain calls. Padding, alignment
 * and colors come from the config model.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.belvirel.bundle.R

/**
 * Shows a 52 dp, rounded, center-cropped thumbnail. A click calls onClick whether or not a real
 * bitmap is present.
 */
@Composable
fun showImage(bitmap: android.graphics.Bitmap?, onClick: () -> Unit) {
    // An empty 52x52 bitmap stands in while no preview is available
    Image(
        bitmap = bitmap?.asImageBitmap() ?: ImageBitmap(52, 52),
        contentDescription = "",
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(52.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
    )
}

/**
 * Shows a 200 dp rounded, cropped image loaded from the attachment URL with the memory cache
 * enabled. A click parses the URL into a Uri for onClick and does nothing when the URL is null.
 */
@Composable
fun showAttachmentPreview(
    image: SupportImageModel,
    onClick: (Uri) -> Unit
) {
    // Drives loadingPlaceholder. It starts true and only onSuccess sets it false, so after a
    // failed load it stays true.
    val isVisible = remember { mutableStateOf<Boolean>(true) }
    val context = LocalContext.current
    // Remembered without keys, so the request is built once from the first image.url for this
    // composition. messageList keys each preview by URL, so a changed URL gets a new composition
    // and a new request.
    val request = remember {
        ImageRequest.Builder(context)
            .data(image.url)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }
    AsyncImage(
        model = request,
        contentDescription = "",
        imageLoader = imageLoader,
        modifier = Modifier
            .size(200.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { image.url?.let { onClick(Uri.parse(it)) } }
            .loadingPlaceholder(isVisible.value),
        onSuccess = { isVisible.value = false },
        contentScale = ContentScale.Crop
    )
}

/**
 * Lays out one message. Bitmaps holds file thumbnails looked up by file URL after loadFile has
 * been requested for that URL. TypeLabel is passed straight to the text part.
 */
@Composable
fun messageList(
    modifier: Modifier,
    message: TicketMessageUiModel,
    config: ChatMessageConfigUiModel,
    onRetry: () -> Unit,
    onImageClick: (Uri) -> Unit,
    onFileClick: (Uri) -> Unit,
    loadFile: suspend (String) -> Unit,
    bitmaps: Map<String, Bitmap>,
    typeLabel: (String, Color2) -> FormattedText
) {
    // Bottom alignment keeps the retry icon level with the bottom of the message column rather
    // than its top.
    Row(
        modifier = modifier
            .padding(top = config.padding)
            .fillMaxWidth(),
        horizontalArrangement = config.horizontalArrangement,
        verticalAlignment = Alignment.Bottom
    ) {

        // Comparing isMe with true treats a null isMe as not mine. So the retry icon shows only
        // for the user's own messages whose state is ERROR.
        if (message.isMe == true && message.state == MessageState.ERROR) {
            TintedIcon(
                Modifier
                    .padding(end = 4.dp, bottom = 13.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onRetry),
                R.drawable.ic_alert_circle,
                LocalAppColors.current.error
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = config.horizontalAlignment
        ) {
            // Each attachment below is wrapped in key so that its remembered state follows the
            // item's URL or name rather than its position in the list.
            ChatMessageTextUiModel(config, message, typeLabel = typeLabel)
            (message.attachments?.images ?: emptyList()).forEach { image ->
                key(image.url ?: randomKey()) {
                    Box(contentAlignment = Alignment.BottomEnd) {
                        showAttachmentPreview(image, onImageClick)
                        // The status is drawn over the image's bottom-end corner. Its second
                        // argument is true here and false for file rows.
                        MessageStatus(message, true)
                    }
                }
            }
            (message.attachments?.files ?: emptyList()).forEach { file ->
                key(file.name ?: randomKey()) {
                    // One row per file: a thumbnail, then the name, then the status, all on a
                    // tinted, rounded background.
                    Row(
                        Modifier
                            .background(config.backgroundColor, RoundedCornerShape(10.dp))
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // Keyed on Unit, so this effect starts once when the keyed file entry
                        // enters the composition, not on every recomposition. A null URL requests
                        // nothing.
                        LaunchedEffect(Unit) {
                            file.url?.let { loadFile(it) }
                        }
                        // Null until the caller's map has an entry for this URL. Until then
                        // showImage draws its empty 52x52 bitmap.
                        val bitmap = file.url?.let { bitmaps[it] }
                        showImage(bitmap) { file.url?.let { onFileClick(Uri.parse(it)) } }
                        // The name area is capped at 40% of screenWidth(), for example 144 dp when
                        // that is 360 dp. Its 52 dp height matches the thumbnail.
                        Box(
                            Modifier
                                .widthIn(max = screenWidth() * 0.4f)
                                .height(52.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // A null file name shows as an empty label.
                            Text(
                                file.name ?: "",
                                Modifier.padding(horizontal = 10.dp),
                                color = config.textColor,
                                overflow = TextOverflow.Ellipsis,
                                style = LocalAppTypography.current.caption
                            )
                        }
                        // The status comes after the name at the end of the file row, with false
                        // as its second argument.
                        MessageStatus(message, false)
                    }
                }
            }
        }
    }
}
