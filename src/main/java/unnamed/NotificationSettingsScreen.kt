/*
 * Renders the notification settings screen. A route composable connects a Hilt view model to a
 * navigation component, and a stateless content composable draws the list from the view model's
 * state. The route forwards view model effects to the component and sends one Init event carrying
 * the screen type. It sends bot clicks to the component, and service and category-setting clicks
 * to the view model. The content puts a toolbar titled by the screen type above one lazy column.
 * The column holds a Telegram bot section, the settings categories and then the service groups,
 * with shimmer placeholders while state.isLoading is true.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * Wires the stateless content to the view model and the component, so the content can be previewed
 * or tested with a plain state and lambdas.
 */
@Composable
fun NotificationSettingsRoute(
    component: SettingsNotificationsContract,
) {
    val viewModel: NotificationSettingsViewModel = hiltViewModel()
    // Delegated with by, so each new state emission recomposes this route with the latest model.
    val model by viewModel.state.collectAsState()

    // The component handles the view model's effects through onEffect; this screen does not react
    // to them itself.
    CollectEvents(viewModel.effectFlow) { effect -> component.onEffect(effect) }

    // Runs once when the route enters composition, not on every recomposition. A null config gives
    // a null type.
    LaunchedEffect(Unit) {
        viewModel.onEvent(
            NotificationSettingsEvent.Init(component.config?.type)
        )
    }

    // Bot clicks leave the screen through the component, while service clicks stay in the view
    // model with their id and display title.
    NotificationSettingsContent(
        state = model,
        onBack = component::navigateBack,
        onBotClick = { bot -> component.onBotClick(bot) },
        onServiceClick = { id, title -> viewModel.onServiceClick(id, title) }
    )
}

@Composable
fun NotificationSettingsContent(
    state: NotificationsSettingsState,
    onBack: () -> Unit,
    onBotClick: (SettingsNotificationBotModel) -> Unit,
    onServiceClick: (String, String) -> Unit,
) {
    // One horizontal padding is shared by the bot section, category titles and rows so their edges
    // line up.
    val contentModifier = Modifier.padding(horizontal = ScreenHorizontalPadding)
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
    ) {

        Toolbar(
            title = when (state.type) {
                Screen.SettingsNotifications.Type.NOTIFICATIONS ->
                    UiText.resource(R.string.settings_notification_notification_settings)
                Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS ->
                    UiText.resource(R.string.settings_security_notifications)
                // A null type yields an empty toolbar title instead of a resource string.
                null -> UiText.Str("")
            },
            containerColor = LocalAppColors.current.background,
            titleColor = LocalAppColors.current.textPrimary,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack
        )

        LazyColumn {
            item {
                Column(
                    modifier = contentModifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // While loading, the section heading is covered by an 8dp-rounded shimmer.
                    Text(
                        text = StringValues.stringResource(R.string.components_settings_create_project_telegram_bot),
                        modifier = Modifier.shimmer(isVisible = state.isLoading, cornerRadius = 8.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.subtitle
                    )
                    // During loading, the two cards from PlaceholderList take the place of the bot
                    // section.
                    ShimmerContent(
                        isLoading = state.isLoading,
                        placeholder = { PlaceholderList() },
                        content = { TelegramBotSection(state = state, onBotClick = onBotClick) }
                    )
                }
            }

            // Null categories count as an empty list. The first category on the security screen
            // gets no top gap. For example, security index 0 gets 0dp and index 1 gets 24dp, while
            // on the notifications screen index 0 also gets 24dp.
            itemsIndexed(state.categories.orEmpty()) { index, category ->
                Column(
                    modifier = Modifier.padding(
                        top = if (state.type == Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS && index == 0) 0.dp else 24.dp
                    )
                ) {
                    // The header still draws during loading so its shimmer holds the space, even
                    // when the category value is null.
                    if (state.isLoading || category.category != null) {
                        // The shimmer height comes from the bodyMedium line height converted to
                        // dp, although the text itself uses the subtitle style.
                        val titleHeight = textUnitToDp(LocalAppTypography.current.bodyMedium.lineHeight)
                        Text(
                            text = category.title ?: "",
                            modifier = contentModifier.shimmer(
                                isVisible = state.isLoading,
                                cornerRadius = 8.dp,
                                height = titleHeight
                            ),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.subtitle
                        )
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                    // Each row passes its position and the category size to clipByPosition, so a
                    // row's clipping depends on where it sits in its category.
                    category.settings?.forEachIndexed { position, item ->
                        Box(
                            modifier = contentModifier
                                .clipByPosition(position, category.settings.size)
                                .background(LocalAppColors.current.surface)
                        ) {
                            val rawValue = item.subtitle
                            // A null subtitle shows no value, an empty one shows the switch-off
                            // text, and any other text shows as is. For example, "" becomes the
                            // off label.
                            val value = when {
                                rawValue == null -> null
                                rawValue.isEmpty() -> StringValues.stringResource(R.string.ui_switch_off)
                                else -> rawValue
                            }
                            SettingsItem(
                                modifier = contentModifier,
                                title = StringValues.textOrEmpty(item.title),
                                onClick = { onServiceClick(item.key.orEmpty(), item.title.orEmpty()) },
                                isLoading = state.isLoading,
                                value = value,
                                trailingContent = null,
                                shimmerCornerRadius = 8.dp
                            )
                        }
                    }
                }
            }

            // Each group adds a header item and then its service rows, in list order.
            state.services.forEachIndexed { index, group ->
                item {
                    // The last group gets extra space above it.
                    val isLastGroup = index == state.services.lastIndex
                    // With three groups, only index 2 gets the extra 24dp top padding; the others
                    // keep the plain content padding.
                    val groupModifier = if (isLastGroup) contentModifier.padding(top = 24.dp) else contentModifier
                    ShimmerContainer(
                        modifier = groupModifier.padding(bottom = 8.dp),
                        isLoading = state.isLoading,
                        showShimmer = true,
                        cornerRadius = 8.dp,
                        color = LocalAppColors.current.background,
                        content = { NotificationGroupHeader(group) }
                    )
                }
                // Rows are keyed by composeKey, and lazy list keys must be unique across the whole
                // column, so two services sharing a composeKey would fail at runtime.
                itemsIndexed(
                    group.services,
                    key = { _, service -> service.composeKey },
                    contentType = { _, service -> service }
                ) { position, service ->
                    Box(
                        modifier = contentModifier
                            .clipByPosition(position, group.services.size)
                            .background(LocalAppColors.current.surface)
                    ) {
                        val rawValue = service.subtitle
                        // Uses the same null, empty and text mapping as the category rows.
                        val value = when {
                            rawValue == null -> null
                            rawValue.isEmpty() -> StringValues.stringResource(R.string.ui_switch_off)
                            else -> rawValue
                        }
                        SettingsItem(
                            modifier = contentModifier,
                            title = UiText.Str(service.name),
                            onClick = { onServiceClick(service.code, service.name) },
                            isLoading = state.isLoading,
                            value = value,
                            trailingContent = null,
                            shimmerCornerRadius = 8.dp
                        )
                    }
                }
            }

            // Keeps 16dp of space below the last group so it does not touch the bottom edge.
            item {
                VerticalSpacer(16.dp)
            }
        }
    }
}

/**
 * Shows two disabled placeholder cards with no padding and no content, 12dp apart, shaped like the
 * loaded bot section.
 */
@Composable
fun PlaceholderList() {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(2) {
            PlaceholderCard(
                enabled = false,
                contentPadding = PaddingValues(0.dp)
            ) {}
        }
    }
}
