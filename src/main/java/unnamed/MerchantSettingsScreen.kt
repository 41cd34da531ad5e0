@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.util.fastMap
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun MerchantSettingsScreen(router: MerchantSettingsRouter) {
    val viewModel: MerchantSettingsViewModel = hiltViewModel()
    val merchantBrandState by viewModel.state.collectAsState()

    // Loads with router.config each time the screen starts; the config may be null.
    OnStart { viewModel.load(router.config) }
    CollectEvents(viewModel.events) { event -> router.onEvent(event) }

    MerchantSettingsContent(
        merchantId = router.config?.uuid,
        state = merchantBrandState,
        onBack = router::navigateBack,
        onRetry = viewModel::onRetry,
        onBrandAction = { brand -> router.navigateToBrandSettings(brand) },
        onBrandClick = viewModel::onBrandClick,
        onBrandChange = { brand -> router.navigateToBrandPreview(brand) },
        onPaymentAccuracyClick = router::openPaymentAccuracy,
        onConfirmDomainClick = router::openMerchantConfirmDomain,
        onApiIntegrationClick = router::openSettingsMerchantApiIntegration,
        onCreateApiIntegrationClick = router::openMerchantCreateApiIntegration,
        onSourceOfRateClick = router::openSourceOfRate,
        onAutoConvertClick = router::openSettingsMerchantAutoConvert,
        onCoinSettingsClick = router::openCoinSettings
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MerchantSettingsContent(
    merchantId: String?,
    state: MerchantBrandState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onBrandAction: (MerchantBrand) -> Unit,
    onBrandClick: () -> Unit,
    onBrandChange: (MerchantBrand) -> Unit,
    onPaymentAccuracyClick: (Screen.PaymentAccuracy) -> Unit,
    onConfirmDomainClick: (Screen.MerchantConfirmDomain) -> Unit,
    onApiIntegrationClick: (Screen.SettingsMerchantApiIntegration) -> Unit,
    onCreateApiIntegrationClick: (Screen.MerchantCreateApiIntegration) -> Unit,
    onSourceOfRateClick: (Screen.SourceOfRate) -> Unit,
    onAutoConvertClick: (Screen.SettingsMerchantAutoConvert) -> Unit,
    onCoinSettingsClick: (Screen.CoinSettings) -> Unit,
) {
    // Page count and page order follow MerchantSettingsTab.entries, so page index N is always
    // entries[N].
    val pagerState = rememberPagerState(pageCount = { MerchantSettingsTab.entries.size })
    val toolbarState = rememberTopAppBarState()
    // The same scroll behavior is given to the pager's nested scroll below, so scrolling a page
    // collapses or expands the toolbar.
    val scrollBehavior = toolbarScrollBehavior(toolbarState)
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.header_merchant_settings),
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            titleColor = LocalAppColors.current.onBackground
        )

        // Titles follow the same enum order, so a tab index equals its pager page.
        val tabRowTitles = MerchantSettingsTab.entries.fastMap { UiText.resource(it.title) }

        // The selected tab follows the pager's current page, and a tab click animates the pager to
        // that page.
        TabRowContent(
            modifier = Modifier,
            containerColor = LocalAppColors.current.background,
            selectedTabIndex = pagerState.currentPage,
            tabs = tabRowTitles,
            onTabSelected = { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } }
        )

        // Pages are keyed by tab name, so a page keeps its state as long as the enum entry exists.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection, null),
            pageSpacing = Dimens.pageSpacing,
            key = { page -> MerchantSettingsTab.entries[page].name }
        ) { page ->
            when (MerchantSettingsTab.entries[page]) {
                // merchantId can be null when router.config is null.
                MerchantSettingsTab.GENERAL_SETTINGS -> SettingsRoute(
                    merchantId,
                    onPaymentAccuracyClick,
                    onConfirmDomainClick,
                    onApiIntegrationClick,
                    onCreateApiIntegrationClick,
                    onSourceOfRateClick,
                    onAutoConvertClick,
                    onCoinSettingsClick
                )

                // A null isLoading is treated as loading.
                MerchantSettingsTab.BRAND_SETTINGS -> BrandingSection(
                    state.merchantBrand,
                    onBrandAction,
                    onRetry,
                    onBrandClick,
                    onBrandChange,
                    state.isLoading ?: true
                )
            }
        }
    }
}
