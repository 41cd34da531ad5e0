package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an e-mail to support, as the support tab's e-mail channel does. */
fun openSupport(context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
    }
    launchIntent(context, intent, null)
}
