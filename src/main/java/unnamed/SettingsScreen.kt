/*
 * Builds the settings screen. SettingsScreen wires SettingsViewModel state and events to a
 * navigator, and SettingsContent lays out a toolbar over a scrolling column holding a profile
 * card, three settings sections, a logout button and its confirmation dialog. Logout takes two
 * steps: the button only sets showLogoutAlert, the dialog's confirm calls viewModel.logout, and
 * dismiss clears the flag. Apart from scroll and toolbar state, SettingsContent holds no state and
 * receives every action as a callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun SettingsScreen(
    navigator: ScreenNavigator2,
) {
    val viewModel = hiltViewModel<SettingsViewModel>()
    val uiState = viewModel.uiState.collectAsState().value
    val context = LocalContext.current

    // Each event the view model emits is passed to navigator.onEvent, so navigation chosen by the
    // view model is carried out here.
    CollectEvents(viewModel.events) { event -> navigator.onEvent(event) }

    // onProfileClick passes the Android context and the uiState captured in this composition. The
    // two alert callbacks edit mutableUiState directly instead of calling a view model method.
    SettingsContent(
        uiState = uiState,
        onBackClick = navigator::navigateBack,
        onLogoutClick = viewModel::logout,
        onProfileClick = { viewModel.onProfileClick(context, uiState) },
        onMainButtonClick = { viewModel.mutableUiState.update { it.copy(showLogoutAlert = true) } },
        onLogoutAlertDismiss = { viewModel.mutableUiState.update { it.copy(showLogoutAlert = false) } },
        onCopy = { text -> navigator.openUrl(text) },
    )
    // The blocking dialog follows isProgressVisible. That flag is separate from isLoading, which
    // drives only the card and the sections.
    LoadingDialog(isLoading = uiState.isProgressVisible)
}

@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    onBackClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onProfileClick: () -> Unit,
    onMainButtonClick: () -> Unit,
    onLogoutAlertDismiss: () -> Unit,
    onCopy: (String) -> Unit,
) {
    val colors = ThemeHost.systemBarsStyleLocal.current
    val topBarState = rememberTopAppBarState()
    // The nestedScroll on the outer Column feeds inner scrolling into this behavior. Toolbar
    // receives it with topBarState, plus background and surface as its resting and scrolled
    // container colors.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = colors.background,
            scrolledContainerColor = colors.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClick,
            title = UiText.resource(R.string.header_settings),
            scrollBehavior = scrollBehavior,
            appBarState = topBarState,
            titleColor = colors.textPrimary,
        )

        // verticalScroll comes before the paddings, so the 24dp top gap and the side padding
        // scroll with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 24.dp)
                .padding(horizontal = ScreenHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            uiState.profile.run {
                val displayLogin = name
                // Only the first 8 and the last 3 characters stay visible
                val displayPhone = userId.take(8) + "****" + userId.takeLast(3)

                // For example, the 14-character userId "ABCDEFGH123XYZ" shows as
                // "ABCDEFGH****XYZ". With fewer than 11 characters, the two parts overlap: "ABCDE"
                // gives "ABCDE****CDE". Tapping the ID passes the full unmasked userId to onCopy.
                ProfileCard(
                    name = displayLogin,
                    subtitle = subtitle,
                    maskedId = displayPhone,
                    statusIcon = status.icon,
                    statusColor = status.color(),
                    statusTitle = UiText.resource(status.title),
                    statusDescription = localizedString(status.description),
                    statusStyle = status.style,
                    onIdClick = { onCopy(userId) },
                    onClick = onProfileClick,
                    isLoading = uiState.isLoading,
                )
            }

            // All three sections receive the same isLoading flag as the profile card.
            SettingsSection(
                items = uiState.topItems,
                isLoading = uiState.isLoading,
            )

            SettingsSection(
                items = uiState.middleItems,
                isLoading = uiState.isLoading,
            )

            SettingsSection(
                items = uiState.bottomItems,
                isLoading = uiState.isLoading,
            )

            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                text = UiText.resource(R.string.ui_buttons_logout),
                style = ButtonStyle.Danger,
                onClick = onMainButtonClick,
            )

            // Visibility follows showLogoutAlert alone. Confirming calls onLogoutClick, and
            // dismissing calls onLogoutAlertDismiss.
            ConfirmationDialog(
                visible = uiState.showLogoutAlert,
                onDismiss = onLogoutAlertDismiss,
                onConfirm = onLogoutClick,
                titleRes = R.string.alert_dialog_logout_title,
                messageRes = R.string.alert_dialog_logout_message,
            )
        }
    }
}
