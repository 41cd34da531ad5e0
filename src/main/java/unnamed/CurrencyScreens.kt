/*
 * Compose screens for choosing a payment currency: a picker bound to a Hilt view model and a paged
 * list with one page per currency kind. CurrencyPicker collects the view model's state and passes
 * it to CurrencyList, forwarding search text and picked currencies back to the model. Any event
 * from the model, a system back or the scaffold's back closes the picker through onSelected.
 * CurrencyList sizes a pager from state.currencyKinds, adds a tab row when there are two or more
 * kinds, and renders each page with CurrencyPage under a shimmer while loading.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.launch

// region Currency Lists
@Composable
fun CurrencyList(
    state: CurrencyListState,
    onSelected: (PaymentCurrencyModel) -> Unit
) {
    // Scope tied to this composition, needed because tab taps run the suspending page animation.
    val scope = rememberCoroutineScope()
    // The page count lambda is read lazily, so a change in the number of kinds resizes the pager;
    // one kind gives a single page with no tabs, none gives an empty pager.
    val pagerState = rememberPagerState { state.currencyKinds.size }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Tabs are only shown when there is more than one page to switch between
        if (pagerState.pageCount > 1) {
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
                containerColor = LocalAppColors.current.background,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    Box(modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])) {
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.clip(RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp)),
                            color = LocalAppColors.current.accent
                        )
                    }
                },
                divider = {},
                tabs = {
                    state.currencyKinds.forEachIndexed { index, kind ->
                        key(index) {
                            val title = stringResource(
                                when (kind) {
                                    CurrencyKind.CRYPTOCURRENCY -> R.string.cryptocurrency
                                    CurrencyKind.FIAT -> R.string.ui_badge_fiat
                                }
                            )
                            Text(
                                text = title,
                                modifier = Modifier
                                    .clickable { scope.launch { pagerState.animateScrollToPage(index) } }
                                    .padding(vertical = 12.dp),
                                color = if (pagerState.currentPage == index) {
                                    LocalAppColors.current.textPrimary
                                } else {
                                    LocalAppColors.current.textSecondary
                                },
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = LocalAppTypography.current.tabTitle
                            )
                        }
                    }
                }
            )
            HorizontalDivider(color = LocalAppColors.current.divider)
        }
        // isLoading feeds both flags, so the shimmer shows exactly while the list is loading.
        ShimmerContainer(
            isLoading = state.isLoading,
            showShimmer = state.isLoading,
        ) {
            // Top alignment stops shorter pages from being centred vertically, which is the
            // pager's default.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) { page ->
                CurrencyPage(state = state, page = page, onSelected = onSelected)
            }
        }
    }
}

@Composable
fun CurrencyPicker(selection: DialogAction.PaymentCurrencySelection, onSelected: () -> Unit) {
    val viewModel = hiltViewModel<PaymentCurrencySelectionViewModel>()
    val state by viewModel.stateFlow.collectAsState()

    // Every event from the view model is treated as completion and closes the picker.
    CollectEvents(viewModel.events) { onSelected() }

    // Remembered per view model and selection, so InitEffect gets the same lambda instance across
    // recompositions until either key changes.
    val onToggle = remember(viewModel, selection) {
        { viewModel.onSelected(selection) }
    }
    InitEffect(onToggle)

    // System back closes the picker the same way as the scaffold's back button.
    BackHandler(onBack = onSelected)
    Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        SearchScaffold(
            title = state.currencyCode,
            onBack = onSelected,
            onQueryChange = { viewModel.onQueryChange(it) },
            onClear = {}
        ) {
            CurrencyList(
                state = state,
                onSelected = { viewModel.onCurrencySelected(selection, it) }
            )
        }
    }
}
// endregion
