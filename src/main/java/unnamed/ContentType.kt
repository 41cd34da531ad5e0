package unnamed

/**
 * One way offered to confirm a project's domain or Telegram bot (the server's verification keys) with what the
 * merchant puts on the site; [value] is the verification_type the check and the confirmation send.
 */
sealed interface ContentType {
    val value: String

    data class Dns(val content: String?) : ContentType {
        override val value: String get() = "dns"
    }

    data class FileHtml(val content: FileHtmlContent?) : ContentType {
        override val value: String get() = "file_html"
    }

    data class Meta(val content: String?) : ContentType {
        override val value: String get() = "meta"
    }

    data class TgBot(val content: String?) : ContentType {
        override val value: String get() = "tg_bot"
    }
}
