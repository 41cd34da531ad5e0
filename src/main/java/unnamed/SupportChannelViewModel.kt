/*
 * View model that turns two support-contact events into actions. One builds a mail-compose intent
 * and launches it; the other opens a chat deep link and gives a web address as fallback.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

class SupportChannelViewModel : BaseEffectViewModel<SupportState, ExternalOpenEvent, Any>() {
    init {
        MutableStateFlow(SupportState.Initial)
    }

    fun openSupportChannel(event: ExternalOpenEvent)  {
	when(event) {
        is ExternalOpenEvent.OpenMailClicked -> {
	    // SENDTO with a bare mailto URI targets mail apps. The recipient goes in as an array
	    // because the email extra expects one, and the subject stays null.
	    val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, listOf("support@helpdesk.example").toTypedArray())
                putExtra(Intent.EXTRA_CC, emptyList<String>().toTypedArray())
                putExtra(Intent.EXTRA_SUBJECT, null as String?)
            }

            launchIntent(event.context, intent, null)
        }
        is ExternalOpenEvent.OpenTelegramChatClicked -> {
	    openTelegramChat(
                context = event.context,
                uri = "tg://resolve?domain=helpdesk_support_bot",
                fallbackUrl = "https://t.me/helpdesksupport",
            )
        }
        }
    }
}
