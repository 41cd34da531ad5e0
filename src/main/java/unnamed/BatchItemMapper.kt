package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts [intent] with [options]; when no app can handle it, the failure is logged and nothing
 * opens.
 */
fun launchIntent(context: Context, intent: Intent, options: Bundle?) {
    try {
        context.startActivity(intent, options)
    } catch (e: ActivityNotFoundException) {
        Logger.error(e)
    }
}

/**
 * Opens the chat at [uri] in the Telegram app; without it, opens [fallbackUrl] in the browser.
 */
fun openTelegramChat(context: Context, uri: String, fallbackUrl: String) {
    try {
        context.openLink(uri, null)
    } catch (e: ActivityNotFoundException) {
        context.openLink(fallbackUrl, null)
    }
}
