/*
 * Builds a chat bubble's display settings from two flags: the sender picks the theme colors and
 * the side, and the background flag picks the padding. create is @Composable, so it can only be
 * called from a composition, where ThemeColors.current is read.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Colors, alignment and padding used to display a chat message.
 */
data class ChatMessageConfigUiModel(
    val textColor: Color,
    val backgroundColor: Color,
    val boxAlign: Alignment.Horizontal,
    val rowArrangement: Arrangement.Horizontal,
    val padding: Dp
) {
    object ChatMessageConfigFactory {

        @Composable
        fun create(
            isUserMessage: Boolean,
            transparentBack: Boolean = false,
        ): ChatMessageConfigUiModel {
            // User messages get the user text and background colors; every other message gets the
            // other-message pair.
            val textColor = if (isUserMessage)
                ThemeColors.current.userMessageText
            else ThemeColors.current.otherMessageText

            val backgroundColor = if (isUserMessage)
                ThemeColors.current.userMessageBackground
            else ThemeColors.current.otherMessageBackground

            // End puts user messages on the trailing side; Start puts all others on the leading
            // side.
            val boxAlign = if (isUserMessage) Alignment.End else Alignment.Start
            val rowArrangement = if (isUserMessage) Arrangement.End else Arrangement.Start

            // A transparent background gets 8 dp of padding, otherwise 16 dp.
            val padding = if (transparentBack) 8.dp else 16.dp

            return ChatMessageConfigUiModel(
                textColor = textColor,
                backgroundColor = backgroundColor,
                boxAlign = boxAlign,
                rowArrangement = rowArrangement,
                padding = padding
            )
        }
    }
}
