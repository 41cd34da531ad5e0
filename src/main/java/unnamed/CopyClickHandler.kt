package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The copy button's click: puts [text] on the clipboard.
 */
class CopyClickHandler(
    private val context: Context,
    private val text: String?,
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
