/*
 * Builds the merchant settings screen in two layers: a route composable connects the branding view
 * model and the router, then hands plain state and callbacks to a stateless content composable.
 * The content shows a toolbar, a tab row and a horizontal pager with one page per
 * MerchantSettingsTab entry. The router's config is sent to the view model through OnStart, and
 * view model effects are passed back to the router. The tab row and the pager share one pager
 * state, so tapping a tab moves the pager and swiping moves the selection. The toolbar collapses
 * as a page scrolls, through a nested scroll connection attached to the pager.
 */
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
import unnamed.BrandingScreens.BrandingSection

@Composable
fun MerchantSettingsScreen(router: MerchantSettingsRouter) {
    // The branding view model; the general settings tab takes its own (SettingsRoute).
    val viewModel: MerchantBrandingViewModel = hiltViewModel()
    // Collecting the state flow as Compose state makes the content recompose whenever the view
    // model emits a new MerchantBrandState.
    val merchantBrandState by viewModel.state.collectAsState()

    // The merchantId passed below comes from the same router.config, so a null config gives both a
    // null branding config here and a null merchantId for the general tab.
    OnStart { viewModel.onAction(MerchantBrandingAction.SetBrandingConfig(router.config)) }
    // Each effect the view model emits goes straight to router.onEvent, so navigation triggered by
    // branding actions happens in the router and not in the view model.
    CollectEvents(viewModel.effectFlow) { event -> router.onEvent(event) }

    // Navigation callbacks are passed as method references, so each settings row builds its own
    // Screen argument. In onBrandChange a null brand uuid becomes an empty string before it
    // reaches the screen.
    MerchantSettingsContent(
        merchantId = router.config?.uuid,
        state = merchantBrandState,
        onBack = router::navigateBack,
        // The branding switch: on opens or enables the brand, off disables it.
        onRetry = { viewModel.onAction(MerchantBrandingAction.OpenOrEnableBranding) },
        // The branding tab's preview button shows the payment form with the merchant's brand.
        onBrandAction = { brand -> router.openMerchantBrandPreview(Screen.MerchantBrandPreview(null, null, brand.uuid, null)) },
        onBrandClick = { viewModel.onAction(MerchantBrandingAction.DisableBranding) },
        // The store name's edit icon opens the brand changing screen with the brand's values.
        onBrandChange = { brand ->
            router.openMerchantBrandChanging(
                Screen.MerchantBrandChanging(brand.uuid ?: "", brand.brandTitle, brand.branding, brand.brandedValue, brand.network)
            )
        },
        onPaymentAccuracyClick = router::openPaymentAccuracy,
        onConfirmDomainClick = router::openMerchantConfirmDomain,
        onApiIntegrationClick = router::openSettingsMerchantApiIntegration,
        onCreateApiIntegrationClick = router::openMerchantCreateApiIntegration,
        onSourceOfRateClick = router::openSourceOfRate,
        onAutoConvertClick = router::openSettingsMerchantAutoConvert,
        onCoinSettingsClick = router::openCoinSettings
    )
}

/**
 * Holds only pager, toolbar and coroutine state of its own. All data comes in through merchantId
 * and state, and every user action leaves through a callback.
 */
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
    // The page count is read from the tab entries, so adding an entry adds a page. The tab row and
    // the pager both index that same list, so the order of the entries sets the order of both.
    val pagerState = rememberPagerState(pageCount = { MerchantSettingsTab.entries.size })
    val toolbarState = rememberTopAppBarState()
    // This scroll behavior is bound to toolbarState. Its nestedScrollConnection is attached to the
    // pager below, which is how page scrolling collapses the toolbar.
    val scrollBehavior = toolbarScrollBehavior(toolbarState)
    // animateScrollToPage suspends, so the tab click launches it in this composition-scoped
    // coroutine scope.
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

        // Titles are mapped in entries order, so title i labels page i.
        val tabRowTitles = MerchantSettingsTab.entries.fastMap { UiText.resource(it.title) }

        // The selected index follows pagerState.currentPage. For example, tapping index 1 starts
        // the animation, and the highlight moves once currentPage becomes 1.
        TabRowContent(
            modifier = Modifier,
            containerColor = LocalAppColors.current.background,
            selectedTabIndex = pagerState.currentPage,
            tabs = tabRowTitles,
            onTabSelected = { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } }
        )

        // Keying pages by entry name ties each page's saved state to its tab rather than to its
        // position.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection, null),
            pageSpacing = Dimens.pageSpacing,
            key = { page -> MerchantSettingsTab.entries[page].name }
        ) { page ->
            when (MerchantSettingsTab.entries[page]) {
                // The general tab gets only the merchant id and the navigation callbacks; it never
                // sees the branding state.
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

                // The switch waits while the brand loads or saves; no brand yet counts as loading.
                MerchantSettingsTab.BRAND_SETTINGS -> BrandingSection(
                    state.merchantBrand,
                    onBrandAction,
                    onRetry,
                    onBrandClick,
                    onBrandChange,
                    state.merchantBrand?.isLoading ?: true
                )
            }
        }
    }
}
