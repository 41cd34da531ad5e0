/*
 * Renders the bots from the settings state as a column of rounded, clickable cards, each stacking
 * a title and up to two optional caption lines.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The notification bots of the settings: one card per bot with its title, its @username and its
 * description; tapping a card hands the bot to [onBotClick].
 */
@Composable
fun TelegramBotSection(
    state: NotificationsSettingsState,
    onBotClick: (SettingsNotificationBotModel) -> Unit,
) {
    // Cards are spaced 12 dp apart, and an empty bots list draws an empty column.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each card is clipped to its rounded shape before the background and clickable are
        // applied, so the colour and ripple stay inside the corners. Padding comes after
        // clickable, so the padded area also takes taps.
        state.bots.forEach { bot ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(LocalAppColors.current.surface)
                    .clickable { onBotClick(bot) }
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A missing title shows as empty text rather than dropping the line, so the card
                // always keeps its first row.
                Text(
                    text = bot.title.orEmpty(),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.subtitle
                )
                // The username line is added only when a username is present, with "@" put in
                // front: "alerts" shows as "@alerts".
                bot.username?.let {
                    Text(
                        text = "@$it",
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.caption
                    )
                }
                // Like the username, the description is skipped when null and uses the same
                // secondary caption style.
                bot.description?.let {
                    Text(
                        text = it,
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.caption
                    )
                }
            }
        }
    }
}
