/*
 * Builds the Telegram connect screen. ConnectTelegramScreen gets a Hilt view model, collects its
 * state, forwards the route's config as a ConfigReceived event and passes one-off effects to a
 * context-bound handler. It then hands the state and two callbacks to ConnectTelegramContent. The
 * content keeps no state of its own: a toolbar with a close icon, a large icon, a title and
 * description from the state, a connect button and a caption, stacked in one column. User actions
 * leave it only as ConnectClicked events or the route's navigateBack.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun ConnectTelegramScreen(
    route: ConnectTelegramRoute
) {
    // hiltViewModel returns the instance from the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition.
    val viewModel: ConnectTelegramViewModel = hiltViewModel()
    // collectAsState recomposes on each new state value, and the delegate makes every read of
    // state go through it.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Each time the screen resumes (its first showing too) the bot of the route's id is loaded.
    StateFlowFactory { viewModel.onEvent(ConnectTelegramEvent.ConfigReceived(route.config)) }

    // The handler is remembered with context as its key, so a new context builds a new handler
    // instead of keeping the old one.
    CollectEvents(viewModel.effectFlow, remember(context) { ContextEffectHandler(context, 0) })

    // Both callbacks are remembered against viewModel or route, so ConnectTelegramContent gets the
    // same lambda instances across recompositions and can skip recomposing when state is
    // unchanged.
    ConnectTelegramContent(
        state = state,
        onConnectClick = remember(viewModel) { { viewModel.onEvent(ConnectTelegramEvent.ConnectClicked) } },
        onBackClick = remember(route) { route::navigateBack }
    )
}

@Composable
fun ConnectTelegramContent(
    state: ConnectTelegramState,
    onConnectClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(ThemeHost.systemBarsStyleLocal.current.surface, RectangleShape)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = UiText.resource(R.string.ui_caption_connect_telegram),
            containerColor = ThemeHost.colors.toolbarBackground,
            scrolledContainerColor = ThemeHost.colors.toolbarBackground,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBackClick
        )

        // With weights 0.5 here and 1 below, the leftover height splits one third above the
        // content and two thirds below; for example, 300 dp left over gives 100 dp above and 200
        // dp below.
        Spacer(Modifier.weight(0.5f))

        Column(
            modifier = Modifier.padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TintedIcon(
                modifier =  Modifier.size(88.dp),
                icon = R.drawable.ic_telegram_blue_gradient,
                tint = ThemeHost.colors.iconTint
            )

            VerticalSpacer(24.dp)

            Text(
                text = state.telegramInfo?.title ?: "",
                color = ThemeHost.systemBarsStyleLocal.current.accent,
                textAlign = TextAlign.Center,
                style = ThemeHost.typographyLocal.current.headline
            )

            VerticalSpacer(8.dp)

            Text(
                text = state.telegramInfo?.description ?: "",
                color = ThemeHost.systemBarsStyleLocal.current.accent,
                textAlign = TextAlign.Center,
                style = ThemeHost.typographyLocal.current.body
            )

            VerticalSpacer(24.dp)

            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_connect),
                onClick = onConnectClick
            )

            VerticalSpacer(16.dp)

            Text(
                text = StringValues.stringResource(R.string.settings_notifications_if_you_want_to_connect_telegram__you_need_to_click_the_start_button_after_the_transition),
                color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeHost.typographyLocal.current.caption
            )
        }

        // This takes twice the share of the top spacer, which keeps the block above the vertical
        // center.
        Spacer(Modifier.weight(1f))
    }
}
