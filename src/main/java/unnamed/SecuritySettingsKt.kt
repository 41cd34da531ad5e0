/*
 * Builds the security settings screen. SecurityScreen gets its view model from Hilt, collects its
 * state and forwards effects to the navigator, and SecurityContent draws a pinned toolbar above a
 * scrolling column of three item groups. Each group is an ItemsList, a rounded surface card of
 * rows that each call their item's own navigate. The outer column and the toolbar share one nested
 * scroll connection, so scrolling the list feeds the toolbar's scroll state.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun ItemsList(
    modifier: Modifier,
    items: List<SecurityListItem>
) {
    // The clip comes before the background, so the surface fill is cut to the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface, RectangleShape)
    ) {
        items.forEach { item ->
            key(item) {
                LabeledIconContent(
                    modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
                    title = item.title,
                    onClick = { item.navigate() },
                    subtitle = item.subtitle?.compose(),
                    iconResId = item.iconResId,
                    trailing = null,
                    verticalPadding = 12.dp
                )
            }
        }
    }
}

@Composable
fun SecurityScreen(
    navigator: SecurityScreenNavigator
) {
    val viewModel: SecurityViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    // Each effect goes straight to the navigator, which decides what it does.
    CollectEvents(viewModel.effectFlow) { effect ->
        navigator.onEffect(effect)
    }
    SecurityContent(
        state = state,
        onBack = { navigator.navigateBack() }
    )
}

@Composable
fun SecurityContent(
    state: SecuritySettingsState,
    onBack: () -> Unit
) {
    val topBarState = rememberTopAppBarState()
    // The pinned behavior keeps the toolbar in place while nested scrolling updates topBarState.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState)
    // nestedScroll on the outer column lets the inner verticalScroll report its offsets to the
    // toolbar's scroll behavior.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.ui_settings_menu_security),
            scrollBehavior = scrollBehavior,
            appBarState = topBarState
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.SmallSpacing, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The three groups are drawn in a fixed order, 24 dp apart.
            ItemsList(modifier = Modifier, items = state.primaryItems)
            ItemsList(modifier = Modifier, items = state.secondaryItems)
            ItemsList(modifier = Modifier, items = state.tertiaryItems)
        }
    }
}
