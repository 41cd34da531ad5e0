/*
 * Shows a support screen with three stacked cards: email, Telegram and creating a ticket.
 * SupportScreen wires the callbacks: the email and Telegram cards send an ExternalOpenEvent
 * carrying the current context to a Hilt-provided SupportChannelViewModel, while the ticket card
 * calls the view's navigateToSupportChat. SupportOptions holds no state of its own and only lays
 * out the cards around the callbacks it is given.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun SupportScreen(view: SupportScreenView) {
    // hiltViewModel returns the view model scoped to the nearest ViewModelStoreOwner, so
    // recomposition reuses the same instance.
    val viewModel = hiltViewModel<SupportChannelViewModel>()
    // Both lambdas capture this context and hand it to the view model inside each event.
    val context = LocalContext.current
    // The bound method reference calls navigateToSupportChat on this particular view instance.
    SupportOptions(
        onChat = { viewModel.openSupportChannel(ExternalOpenEvent.OpenMailClicked(context)) },
        onTelegram = { viewModel.openSupportChannel(ExternalOpenEvent.OpenTelegramChatClicked(context)) },
        onTicket = view::navigateToSupportChat,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportOptions(
    onChat: () -> Unit,
    onTelegram: () -> Unit,
    onTicket: () -> Unit,
) {
    // This horizontal padding and itemModifier's padding stack, so card contents sit inset by
    // twice ScreenHorizontalPadding.
    Column(
        modifier = Modifier
            .background(LocalThemeColors.current.background)
            .fillMaxSize()
            .padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = UiText.resource(R.string.sidebar_support),
            centered = true,
            containerColor = LocalThemeColors.current.surface,
            showDivider = false,
            showNavigationIcon = false,
        )
        // Each card is separated from the one above it by the same 12 dp gap.
        Spacer(modifier = Modifier.height(12.dp))
        // One modifier is shared by all three items so their insets stay equal.
        val itemModifier = Modifier.padding(horizontal = ScreenHorizontalPadding)
        // With zero content padding, itemModifier alone sets the inset inside the card.
        ContentCard(
            bordered = false,
            contentPadding = PaddingValues(0.dp),
        ) {
            LabeledIconContent(
                modifier = itemModifier,
                title = UiText.resource(R.string.ui_togglegroup_email),
                onClick = onChat,
                subtitle = stringResource(R.string.settings_support_get_help_with_just_an_email),
                iconResId = R.drawable.ic_mail,
                trailingIconResId = R.drawable.ic_share_link,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        ContentCard(
            bordered = false,
            contentPadding = PaddingValues(0.dp),
        ) {
            LabeledIconContent(
                modifier = itemModifier,
                title = UiText.resource(R.string.settings_personal_security_telegram_telegram),
                onClick = onTelegram,
                subtitle = stringResource(R.string.settings_support_support_chat_on_telegram),
                iconResId = R.drawable.ic_telegram_no_circle,
                trailingIconResId = R.drawable.ic_share_link,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        ContentCard(
            bordered = false,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Unlike the two options above, this one uses a chevron rather than the share-link
            // icon.
            LabeledIconContent(
                modifier = itemModifier,
                title = UiText.resource(R.string.tickets_create_a_ticket),
                onClick = onTicket,
                subtitle = stringResource(R.string.tickets_create_a_ticket_subtitle),
                iconResId = R.drawable.ic_support_center,
                trailingIconResId = R.drawable.ic_chevron_right,
            )
        }
    }
}
