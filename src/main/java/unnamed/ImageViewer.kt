/*
 * Shows an image full screen in a black dialog. The bitmap is loaded off the main thread: http and
 * https URIs are read from the network, and any other URI is read through the content resolver.
 * The toolbar's close icon and the back action both call onDismiss. Until a bitmap is decoded, or
 * if loading or decoding fails, only the backdrop and the toolbar show, so the save button cannot
 * be pressed without an image.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belvirel.bundle.R

/** A message's image over the whole screen, with a button that saves it ([onSave]); back closes it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ImageViewer(uri: Uri, onDismiss: () -> Unit, onSave: (Bitmap) -> Unit) {
    val context = LocalContext.current
    // Keyed on uri, so a new URI resets the bitmap to null and the old image does not stay on
    // screen while the new one loads.
    var bitmap by remember(uri) { mutableStateOf<Bitmap?>(null) }
    // The effect restarts for a new uri, which cancels a load still running for the previous one.
    LaunchedEffect(uri) {
        bitmap = withContext(Dispatchers.IO) {
            // Any exception, such as a network error, a missing file or a refused permission,
            // becomes null through getOrNull. BitmapFactory also returns null for data it cannot
            // decode.
            runCatching {
                if (uri.scheme == "http" || uri.scheme == "https") {
                    java.net.URL(uri.toString()).openStream().use(BitmapFactory::decodeStream)
                } else {
                    // The safe call lets a null stream give a null bitmap instead of throwing.
                    context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
                }
            }.getOrNull()
        }
    }
    // usePlatformDefaultWidth = false lets the dialog fill the whole screen rather than the
    // platform's narrower dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            Toolbar(
                containerColor = Color.Transparent,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onDismiss,
            )
            // The image and the save button appear only once a bitmap exists, and the button hands
            // that same decoded bitmap to onSave.
            bitmap?.let { image ->
                Image(bitmap = image.asImageBitmap(), contentDescription = null, modifier = Modifier.align(Alignment.Center).fillMaxWidth())
                AppButton(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(ScreenPadding),
                    text = UiText.resource(R.string.settings_business_settings_save),
                    onClick = { onSave(image) },
                )
            }
        }
    }
}
