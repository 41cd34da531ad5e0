/*
 * Draws one notification bot row inside a card scope. It reads the bot's title, description and
 * connection state and the screen's loading flag. It passes them, with a remembered click handler
 * and a connect button, to LabeledIconContent.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class OfferCardContent(
    public val item: SettingsNotificationBotModel,
    public val config: NotificationsSettingsState,
    public val content: (SettingsNotificationBotModel) -> Unit,
) : DN0<HW, Composer, Int, Unit> {
    public override fun invoke(scope: HW, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16 && composer.t()) {
            composer.y()
        } else {
            val modifier: Modifier = androidx.compose.foundation.layout.g.h(Modifier, Dimens.SmallSpacing, 0f, 2)
            val title: UiText = StringValues.fromNullableText(item.title)
            val isLoading: Boolean = config.isLoading
            val zeroDp: Float = 0f
            // Only an explicit false counts as disconnected; null and true both give false.
            val isDisconnected: Boolean = item.isConnected == false
            val eightDp: Float = 8f
            composer.L(2069267656)
            val onClick = content
            // The click wrapper is rebuilt when either the callback or the item differs, so a
            // click always carries the current item.
            val changedClick: Boolean = composer.K(onClick) or composer.k(item)
            var remembered: Any? = composer.f()
            if (changedClick || remembered === Composer.a.a) {
                remembered = BotClickLambda(1, onClick, item)
                composer.E(remembered)
            }
            val onItemClick = remembered as oN0
            composer.D()
            val buttonContent: FY = GY.c(-1750425359, ConnectButtonContent(item), composer)
            // Most arguments are zeros and nulls. The last four integers are fixed flag words
            // passed straight through.
            LabeledIconContent(
                modifier,
                title,
                null,
                0L,
                onItemClick,
                isLoading,
                item.description,
                0f,
                Int.MAX_VALUE,
                zeroDp,
                0f,
                null,
                0L,
                null,
                null,
                null,
                0f,
                0L,
                null,
                null,
                0L,
                buttonContent,
                0f,
                isDisconnected,
                eightDp,
                composer,
                905969664,
                805306368,
                24624,
                5766284
            )
        }
    }
}
