/*
 * Renders the active-sessions list with pull-to-refresh, a search field and a terminate-all
 * button. SessionsScreen and SessionsSheet each get an ActiveSessionsViewModel from Hilt and
 * collect its state. Both pass that state and their callbacks into the stateless SessionsContent.
 * Search text goes to onSearchChanged, while refresh and terminate-all go through onIntent as
 * AccountSecurityEvent values. Back navigation is delegated to the supplied listener.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import unnamed.StringValues.resourceValue

@Composable
fun SessionsScreen(
    listener: SecuritySessionsListener
) {
    // hiltViewModel scopes the instance to the current navigation entry or owner, so
    // recompositions reuse the same view model.
    val viewModel: ActiveSessionsViewModel = hiltViewModel()
    // collectAsState recomposes this function each time the view model's state flow emits.
    val state by viewModel.state.collectAsState()

    // The full screen and the sheet share one layout and differ only in the toolbar icon.
    SessionsContent(
        state = state,
        onBack = listener::navigateBack,
        onSearchChanged = { viewModel.onSearchChanged(it) },
        onTerminateAll = { viewModel.onIntent(AccountSecurityEvent.TerminateAllSessionsClicked) },
        onRefresh = { viewModel.onIntent(AccountSecurityEvent.RefreshPulled) },
        isClose = true,
    )
}

@Composable
fun SessionsSheet(
    listener: SecuritySessionsListener
) {
    val viewModel: ActiveSessionsViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    // isClose is false here, so the toolbar shows the left-arrow icon instead of the close icon.
    SessionsContent(
        state = state,
        onBack = listener::navigateBack,
        onSearchChanged = { viewModel.onSearchChanged(it) },
        onTerminateAll = { viewModel.onIntent(AccountSecurityEvent.TerminateAllSessionsClicked) },
        onRefresh = { viewModel.onIntent(AccountSecurityEvent.RefreshPulled) },
        isClose = false,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionsContent(
    state: SessionsState,
    onBack: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onTerminateAll: () -> Unit,
    onRefresh: () -> Unit,
    isClose: Boolean,
) {
    // The refresh indicator follows state.isRefreshing, so the view model must reset that flag to
    // hide the indicator after a pull.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
    ) {
        // The icon choice affects only the drawable, and onBack handles both variants.
        val arrowIcon = if (isClose) R.drawable.ic_close else R.drawable.ic_left_arrow
        Column(
            modifier = Modifier
                .background(themeColors().background, RectangleShape)
                .fillMaxSize()
        ) {
            val toolbarName = resourceValue(R.string.settings_personal_security_active_sessions)
            Toolbar(
                title = toolbarName,
                navigationIcon = arrowIcon,
                onNavigationClick = onBack,
                containerColor = Color.Transparent,
                scrolledContainerColor = Color.Transparent,
                titleColor = LocalThemeColors.current.primaryText,
            )
            // weight(1f) gives the list all height left after the toolbar, which keeps the button
            // pinned below the list.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The search field is the first list item, so it scrolls away with the sessions.
                item {
                    SearchField(onValueChange = onSearchChanged)
                }
                // A null session list renders no rows, but the search field still shows.
                items(state.sessions.orEmpty()) { session ->
                    SessionItem(session = session)
                }
            }
            // The button is enabled only with at least two sessions. For example, null gives size
            // 0 and disables it, a single session gives 1 and disables it, and two sessions give 2
            // and enable it.
            val isEnabled = (state.sessions ?: listOf()).size > 1
            TerminateAllButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.TinySpacing)
                    .padding(vertical = 12.dp),
                icon = R.drawable.ic_hand24,
                text = UiText.resource(R.string.ui_buttons_terminate_all),
                enabled = isEnabled,
                onClick = onTerminateAll
            )
        }
    }
}
