/*
 * Polymorphic serializable model for verification methods, picked by a verification_type field in
 * JSON. Each of the four subclasses holds nullable content and is_enabled values and overrides
 * toString with a short tag name.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * With the custom discriminator, JSON input uses verification_type instead of the default type key
 * to choose the subclass. For example, "dns" selects DnsVerification.
 */
@Serializable
@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("verification_type")
sealed class VerificationType {

    @Serializable
    @OptIn(ExperimentalSerializationApi::class)
    @SerialName("dns")
    data class DnsVerification(
        val content: String?,
        @SerialName("is_enabled")
        val isEnabled: Boolean?,
    ) : VerificationType() {
        /**
         * Prints the short tag Dns instead of the generated data class form that names
         * DnsVerification.
         */
        override fun toString(): String {
            return "Dns(content=$content, isEnabled=$isEnabled)"
        }
    }

    /**
     * Unlike the other three variants, content here is a structured FileHtmlContent object rather
     * than a string.
     */
    @Serializable
    @OptIn(ExperimentalSerializationApi::class)
    @SerialName("file_html")
    data class FileHtmlVerification(
        val content: FileHtmlContent?,
        @SerialName("is_enabled")
        val isEnabled: Boolean?,
    ) : VerificationType() {
        override fun toString(): String {
            return "FileHtml(content=$content, isEnabled=$isEnabled)"
        }
    }

    @Serializable
    @OptIn(ExperimentalSerializationApi::class)
    @SerialName("meta")
    data class MetaVerification(
        val content: String?,
        @SerialName("is_enabled")
        val isEnabled: Boolean?,
    ) : VerificationType() {
        override fun toString(): String {
            return "Meta(content=$content, isEnabled=$isEnabled)"
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    @SerialName("tg_bot")
    data class TgBotVerification(
        val content: String?,
        @SerialName("is_enabled")
        val isEnabled: Boolean?,
    ) : VerificationType() {
        override fun toString(): String {
            return "TgBot(content=$content, isEnabled=$isEnabled)"
        }
    }
}
