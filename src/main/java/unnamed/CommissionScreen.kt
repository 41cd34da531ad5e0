/*
 * Shows a merchant's commission list. The route gets the view model, forwards its events to the
 * navigator, starts loading with the merchant id from the screen config, and hands the collected
 * state to the stateless screen. The screen draws a pinned top bar linked to the content's nested
 * scroll, then shows either the list or a spinner. Each row wraps its model in
 * CommissionItemContent, whose rows are built with labelWithValue and formatRange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.onEach
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun MerchantCommissionRoute(navigator: MerchantCommissionArgs) {
    val vm = hiltViewModel<MerchantCommissionViewModel>()
    val state by vm.state.collectAsState()
    // Item clicks go to the handler from the composition local, not to the view model.
    val itemClickHandler = LocalItemClickHandler.current

    CollectEvents(vm.events) { event -> navigator.handleEvent(event) }

    // Loads the commissions of the merchant passed in the screen config
    LaunchedEffect(Unit) {
        // With no config or no merchant id, nothing is loaded.
        val config = navigator.config
        if (config != null) {
            val merchantId = config.merchantId
            if (merchantId != null) {
                // Each emitted resource passes through the loading, loaded and error handlers,
                // always in that order. vm.loadJob is passed along with the flow.
                vm.launchCollect(
                    vm.repository.getCommissions(merchantId, vm.requestOptions)
                        .onEach { resource -> vm.onCommissionsLoading(resource) }
                        .onEach { resource -> vm.onCommissionsLoaded(resource) }
                        .onEach { resource -> vm.onCommissionsError(resource) },
                    vm.loadJob,
                )
            }
        }
    }

    MerchantCommissionScreen(
        state = state,
        onBack = navigator::navigateBack,
        onItemClick = { item -> itemClickHandler.onItemClick(item) },
    )
}


@Composable
fun MerchantCommissionScreen(
    state: MerchantCommissionState,
    onBack: () -> Unit,
    onItemClick: (MerchantCommissionUiModel) -> Unit
) {
    // The same state object goes both to the scroll behaviour and to Toolbar, so the bar reacts to
    // the scroll it tracks.
    val topBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState)

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Toolbar(
            title = UiText.resource(R.string.tariffs_and_commission),
            titleColor = LocalThemeColors.current.textPrimary,
            containerColor = LocalThemeColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            scrollBehavior = scrollBehavior,
            appBarState = topBarState,
        )

        // The nested scroll connection lets scrolling in the list below reach the top bar's scroll
        // behaviour.
        Column(
            modifier = Modifier
                .background(LocalThemeColors.current.background)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
        ) {
            val list = state.commissionList

            // A non-empty list wins even while isLoading is true. An empty or null list with
            // isLoading false matches neither branch, so the area stays blank.
            when {
                !list.isNullOrEmpty() -> CommissionList(
                    Modifier.padding(bottom = 12.dp),
                    list = list,
                    onClick = onItemClick
                )

                state.isLoading -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalThemeColors.current.background)
                        .padding(vertical = Dimens.SmallSpacing)
                ) {
                    ContentCard(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

@Composable
fun CommissionList(
    modifier: Modifier,
    list: List<MerchantCommissionUiModel>,
    onClick: (MerchantCommissionUiModel) -> Unit
) {
    // The caller's modifier is chained after the built-in ones. For example, the route's 12dp
    // bottom padding is applied inside the scroll and the vertical small spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeColors.current.background)
            .verticalScroll(rememberScrollState())
            .padding(vertical = Dimens.SmallSpacing)
            .then(modifier)
    ) {
        // All items share one card. Each recomposition wraps every item in a new
        // CommissionItemContent, and the click passes back that row's model.
        ContentCard {
            list.forEach { item ->
                CommissionItem(content = CommissionItemContent(item), onClick = { onClick(item) })
            }
        }
    }
}

/**
 * A missing bound becomes "-". For example, min "10" with max null gives "10 - -".
 */
fun formatRange(range: CommissionRange) =
    "${range.min ?: "-"} - ${range.max ?: "-"}"

/**
 * This is composable because it reads string resources. A null value is replaced by the
 * not-available text, and the label and value come back as a pair ready for mapOf.
 */
@Composable
fun labelWithValue(labelRes: Int, value: String?): Pair<String, String> =
    StringResources.stringResource(labelRes) to (value ?: StringResources.stringResource(R.string.not_available))
