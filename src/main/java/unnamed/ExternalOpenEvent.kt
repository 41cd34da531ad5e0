/*
 * Events asking to open the mail client or a Telegram chat, each carrying a Context.
 */
package unnamed

import android.content.Context

sealed interface ExternalOpenEvent {
    data class OpenMailClicked(val context: Context) : ExternalOpenEvent
    data class OpenTelegramChatClicked(val context: Context) : ExternalOpenEvent
}
