package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object WalletSettingsUtils {
    /** Puts [text], as it reads in [context], on the clipboard. */
    fun copyToClipboard(context: Context, text: UiText) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.resolve(context)))
    }
}
