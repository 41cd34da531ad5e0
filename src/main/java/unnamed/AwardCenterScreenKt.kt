/*
 * Renders the award center screen. AwardCenterScreen gets its view model through Hilt and collects
 * its state in a lifecycle-aware way. It sends each event the view model emits to the navigator as
 * a task-details navigation, then passes the state and callbacks to AwardCenterContent. The
 * content draws a toolbar over a lazy list that holds one header followed by one card per task.
 * Toolbar and list share a TopAppBarState whose collapsed fraction decides whether the status bar
 * uses light icons, on a window taken from a dialog host or found by unwrapping the context.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun AwardCenterScreen(navigator: AwardsNavigator) {
    val viewModel: AwardCenterViewModel = hiltViewModel()
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Every collected event becomes a task-details navigation carrying that event's config.
    CollectEvents(viewModel.events) { event -> navigator.openTaskDetails(event.config) }

    AwardCenterContent(
        state = state.value,
        onBack = navigator::navigateBack,
        onItemClick = viewModel::onItemClick
    )
}

@Composable
fun AwardCenterContent(
    state: AwardCenterState,
    onBack: () -> Unit,
    onItemClick: (TaskUiModel) -> Unit
) {
    val listState = rememberLazyListState()
    val toolbarState = rememberTopAppBarState()
    val scrollBehavior = toolbarScrollBehavior(toolbarState)

    val view = LocalView.current

    // A dialog hosts its own window; otherwise the window of the enclosing activity is used.
    val window = (view.parent as? DialogWindowProvider)?.window ?: view.context.findWindow()
    // Stays null when no window is found, and every status bar call below is then skipped through
    // the safe calls.
    val statusBar = window?.let(::StatusBarController)

    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Widens the list by 3.5dp past the screen, for example 360 becomes 363.5dp; requiredWidth
    // ignores the parent's constraints, so the list may overflow the Box.
    val listWidth = screenWidth + 3.5f

    val isLightStatusBars = resolveLightStatusBars(state.theme)
    // Light bars are used while the toolbar is not fully collapsed or when the theme asks for
    // them. For example, with a dark theme this is true at fraction 0.4 and false at 1. Keying
    // remember on the theme value rebuilds the derived state when the theme changes.
    val lightStatusBars by remember(isLightStatusBars) {
        derivedStateOf { toolbarState.collapsedFraction != 1f || isLightStatusBars }
    }

    // The effect restarts whenever the derived or theme value changes. onDispose puts the theme's
    // own setting back, so leaving the screen does not keep the toolbar-driven appearance.
    DisposableEffect(lightStatusBars, isLightStatusBars, null) {
        statusBar?.setLightStatusBars(lightStatusBars)
        onDispose { statusBar?.setLightStatusBars(isLightStatusBars) }
    }
    // Keyed on a boolean, so it reruns only when the toolbar enters or leaves the fully collapsed
    // state, and applies the same rule again.
    LaunchedEffect(toolbarState.collapsedFraction == 1f) {
        statusBar?.setLightStatusBars(toolbarState.collapsedFraction != 1f || isLightStatusBars)
    }
    Box(
        modifier = Modifier.Companion
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Toolbar(
            modifier = Modifier.Companion.zIndex(2f),
            containerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.header_awards_center),
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            titleColor = LocalAppColors.current.textPrimary,
        )
        LazyColumn(
            state = listState,
            modifier = Modifier.Companion
                .fillMaxSize()
                .requiredWidth(listWidth.dp)
        ) {
            item {
                AwardCenterHeader(
                    state = state,
                    modifier = Modifier.Companion.fillParentMaxWidth()
                        .padding(PaddingValues(start = Dimens.SmallSpacing, end = Dimens.SmallSpacing, bottom = 24.dp))
                )
            }

            itemsIndexed(
                items = state.tasks.orEmpty(),
                key = { _, item -> item.composeKey }
            ) { index, item ->
                val modifier = Modifier.Companion
                    .padding(horizontal = Dimens.SmallSpacing)
                // A task without a state is shown with the INCORRECT status.
                val rewardState = item.state ?: TaskStatusUiModel.Factory.fromStatus(
                    TaskStatus.INCORRECT
                )
                val progress = item.isDisplayProgress ?: false
                val description = item.description.orEmpty()
                val title = item.title.orEmpty()
                val code = item.code.orEmpty()
                val urlToGo = item.urlToGo?.route.orEmpty()
                // goal and executed are parsed from strings; null or non-numeric text becomes 0.
                val awardAmount = item.progress?.goal?.toDoubleOrNull() ?: 0.0
                val awardCurrency = item.progress?.executed?.toIntOrNull() ?: 0
                val isCoreKycItem = state.isKycApproved
                AwardTaskCard(
                    modifier = modifier,
                    status = rewardState,
                    title = title,
                    description = description,
                    code = code,
                    urlToGo = urlToGo,
                    awardAmount = awardAmount,
                    awardCurrency = awardCurrency,
                    isDone = progress,
                    isKycApproved = isCoreKycItem,
                    onClick = { onItemClick(item) }
                )

                // Only the last task gets the larger 24dp gap. For example, with three tasks,
                // index 2 gets 24dp and indices 0 and 1 get 12dp.
                if (state.tasks.orEmpty().size - 1 == index) {
                    Spacer(modifier = Modifier.Companion.height(24.dp))
                } else {
                    Spacer(modifier = Modifier.Companion.height(12.dp))
                }
            }
        }
    }
}

/**
 * Follows baseContext links until it reaches an Activity; returns null if the chain ends at any
 * other non-wrapper context.
 */
private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
