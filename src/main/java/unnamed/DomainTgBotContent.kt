package unnamed

import androidx.compose.runtime.Composable

/** A Telegram bot's ownership confirmation: what the bot must show, with a copy button. */
@Composable
fun DomainTgBotContent(content: TgBotState) {
    DomainVerificationDetails(contentType = ContentType.TgBot(content.content))
}
