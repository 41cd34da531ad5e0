/*
 * Draws one message as a column inside a rounded box coloured by config: optional text, then the
 * caller's content slot, then the send time. Config gives the colours and horizontal padding, and
 * the caller gives the formatter that turns raw text into styled text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter

/**
 * One chat message in its bubble, coloured and padded by [config]: its text (links made by
 * [formatMessage]), then [content] (its attachments) and the time it was sent.
 */
@Composable
fun MessageBubble(
    config: ChatMessageConfigUiModel,
    message: TicketMessageUiModel,
    isLoading: Boolean,
    formatMessage: (String, Color) -> AnnotatedString,
    content: @Composable () -> Unit = {},
) {
    // Width stays between 64 and 280 dp however long the text is. Padding comes after the
    // background, so it insets the content inside the coloured shape rather than spacing the shape
    // outward.
    Column(
        modifier = Modifier
            .widthIn(min = 64.dp, max = 280.dp)
            .shimmer(isVisible = isLoading)
            .background(config.backgroundColor, RoundedCornerShape(12.dp))
            .padding(horizontal = config.padding, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Null and empty text both skip the Text, so a message with only attachments shows no
        // blank line.
        message.message?.takeIf { it.isNotEmpty() }?.let { text ->
            Text(text = formatMessage(text, config.textColor), color = config.textColor, style = LocalAppTypography.current.body)
        }
        content()
        // The time is formatted as 24-hour hours and minutes, e.g. 14:05, at 60% of the text
        // colour's alpha; with no created time the line is left out.
        message.created?.let { created ->
            Text(
                text = created.format(DateTimeFormatter.ofPattern("HH:mm")),
                color = config.textColor.copy(alpha = 0.6f),
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
