/*
 * Shows the merchant list screen and routes its actions. MerchantsRoute gets MerchantsViewModel
 * from Hilt, collects its uiState and sends ScreenStarted once on entry. It forwards navigation
 * and dialog events to MerchantsNavigator and passes the state and callbacks down to
 * MerchantsContent. MerchantsContent picks a shimmer placeholder, a create-merchant button or the
 * searchable MerchantsList from the loading and list fields. While
 * uiState.isDeleteMerchantDialogShown is true, the rows get enabled = false and
 * DeleteMerchantDialog is composed, with confirm and dismiss sent back to the view model.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * Centres a filled ActionButton in a full-size box. The caller's modifier is chained after
 * fillMaxSize, so padding passed in, such as ScreenPadding, applies inside the full-size area.
 */
@Composable
fun CreateMerchantButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        ActionButton(
            topSpacing = 28,
            titleSpacing = 20,
            bottomSpacing = 32,
            title = R.string.business_create_new_merchant,
            description = R.string.business_create_merchant_account_and_start,
            onClick = onClick,
            style = ButtonStyle.FILLED
        )
    }
}

/**
 * Draws a search field above either a card of merchant rows or the empty state. The search text
 * and its changes are held by the caller, so this composable only reflects selectedKey and reports
 * edits through onValueChange.
 */
@Composable
fun MerchantsList(
    modifier: Modifier,
    items: List<MerchantModel>,
    onItemClick: (uuid: String) -> Unit,
    onItemLongClick: (uuid: String) -> Unit,
    selectedKey: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean
) {
    // Uuid of the row whose menu is currently expanded, if any
    var expandedItemUuid by remember { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = ScreenPadding)
            .then(modifier),
    ) {
        Search(
            value = selectedKey,
            onValueChange = onValueChange,
            placeholder = StringResources.stringResource(R.string.ui_input_search),
            shape = RoundedCornerShape(50),
            modifier = Modifier
                .fillMaxWidth()
                .background(SearchBackground)
                .padding(horizontal = ScreenPadding)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Here items is the search result, so an empty list means no match for the current search
        // text. The case of having no merchants at all is handled in MerchantsContent before this
        // list is ever composed.
        if (items.isNotEmpty()) {
            CardContainer {
                // A single uuid tracks the open menu, so at most one row's menu is expanded at a
                // time. If row "a" is open and row "b" opens, expandedItemUuid becomes "b" and "a"
                // renders closed. A false from any row clears it to null.
                items.forEach { item ->
                    MerchantRow(
                        item = item,
                        onClick = { onItemClick(item.uuid) },
                        onLongClick = { onItemLongClick(item.uuid) },
                        enabled = enabled,
                        isMenuExpanded = expandedItemUuid == item.uuid,
                        onMenuExpandedChange = { expanded ->
                            expandedItemUuid = if (expanded) item.uuid else null
                        },
                    )
                }
            }
        } else {
            EmptyMerchantsState()
        }
    }
}

/**
 * Wires the screen to the view model and navigator. Clicks, search and refresh go to the view
 * model, and the back and create actions go to the navigator.
 */
@Composable
fun MerchantsRoute(navigation: MerchantsNavigator) {
    val listViewModel: MerchantsViewModel = hiltViewModel()
    val uiState by listViewModel.uiState.collectAsState()

    // Keyed on Unit, so ScreenStarted is sent once each time the route enters composition, not on
    // recomposition. The create dialog's onDismissed sends the same intent again to reload the
    // list.
    LaunchedEffect(Unit) {
        listViewModel.onIntent(MerchantListEvent.ScreenStarted)
    }

    // Each navigation event carries the merchant settings target, which is passed unchanged to
    // navigateToMerchantSettings.
    CollectEvents(listViewModel.navigationEvents) { merchantSettings ->
        navigation.navigateToMerchantSettings(merchantSettings)
    }
    // a deletion's code step opens on this screen's dialog host
    CollectEvents(listViewModel.dialogs, navigation::handleEffect)

    // "Create new" opens the create-merchant dialog on this screen's dialog host; the merchant created
    // there opens on its details, and closing the dialog, or coming back here, asks the list again (ScreenStarted).
    val createMerchantDialog = remember(navigation) {
        // Remembered with navigation as the key, so the dialog action is rebuilt only when a
        // different navigator instance arrives. The details screen is opened with the new
        // merchant's uuid and null for its other four arguments.
        DialogAction.CreateMerchant(
            navigateToMerchantDetails = { uuid -> navigation.navigateToMerchantDetails(Screen.MerchantDetails(uuid, null, null, null, null)) },
            onDismissed = { listViewModel.onIntent(MerchantListEvent.ScreenStarted) },
        )
    }

    // Rows are disabled while the delete dialog is up. On create, the view model is told first and
    // the dialog action is handed to the navigator second.
    MerchantsContent(
        state = uiState,
        onBack = navigation::navigateBack,
        onItemLongClick = { uuid -> listViewModel.onMerchantLongClick(uuid) },
        onItemClick = { uuid -> listViewModel.onMerchantClick(uuid) },
        onCreateClick = { listViewModel.onCreateMerchantClick(); navigation.handleEffect(createMerchantDialog) },
        onSearchChange = listViewModel::searchMerchant,
        enabled = !uiState.isDeleteMerchantDialogShown,
        onRefresh = { listViewModel.refresh() }
    )

    // The dialog appears only while the state flag is set. The close icon and the dialog's own
    // dismiss both call onDeleteDismiss, and only onConfirm calls onDeleteConfirm.
    if (uiState.isDeleteMerchantDialogShown) {
        DeleteMerchantDialog(
            title = UiText.resource(R.string.components_modals_delete_merchant_yes),
            confirm = UiText.resource(R.string.components_modals_delete_merchant_delete_merchant),
            message = UiText.resource(R.string.components_modals_delete_merchant_all_merchant_data_will_be_permanently_deleted),
            content = {
                DialogIconButton(
                    onClick = { listViewModel.onDeleteDismiss() }
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            onConfirm = { listViewModel.onDeleteConfirm() },
            onDismiss = { listViewModel.onDeleteDismiss() },
        )
    }
}

/**
 * Stateless layout of the screen: a toolbar with back and plus actions above a refreshable content
 * area, driven entirely by the state and callbacks passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MerchantsContent(
    state: MerchantsUiState,
    onBack: () -> Unit,
    onItemLongClick: (String) -> Unit,
    onItemClick: (String) -> Unit,
    onCreateClick: () -> Unit,
    onSearchChange: (String) -> Unit,
    enabled: Boolean,
    onRefresh: () -> Unit,
    ) {
    val topAppBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        Toolbar(
            title = UiText.resource(R.string.business_merchants),
            containerColor = AppTheme.colors.surface,
            titleColor = AppTheme.colors.textPrimary,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            actionIcon = R.drawable.ic_plus,
            onActionClick = onCreateClick,
        )
        // Refresh is driven from outside: state.isRefreshing controls the indicator, and onRefresh
        // calls back into the view model.
        ListContainer(
            isRefreshing = state.isRefreshing,
            onRefresh = onRefresh
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
            ) {
                // All three checks must pass before real content shows, and the null check lets
                // merchants be used as non-null below. For example, isLoading false with merchants
                // = [] shows the create button. Merchants = [m1] with searchResult = [] shows the
                // list with its nothing-found state.
                if(!state.isLoading && state.searchResult != null && state.merchants != null ) {
                    if (state.merchants.isEmpty()) {
                        CreateMerchantButton(
                            onClick = onCreateClick,
                            modifier = Modifier.Companion.padding(horizontal = ScreenPadding),
                        )
                    } else {
                        // The rows come from searchResult, not merchants, and the field text comes
                        // from searchFieldValue.text, so the filtering happens in the view model.
                        MerchantsList(
                            modifier = Modifier.Companion.padding(
                                bottom = 12.dp
                            ),
                            items = state.searchResult,
                            onItemClick = onItemClick,
                            onItemLongClick = onItemLongClick,
                            onValueChange = onSearchChange,
                            selectedKey = state.searchFieldValue.text,
                            enabled = enabled
                        )
                    }
                } else {
                    // Shown while loading or before the merchant lists are available
                    ShimmerCard(Modifier.fillMaxWidth().padding(ScreenPadding), height = 72, cornerRadius = 16.dp)
                }
            }
        }
    }
}

/**
 * Shows the nothing_found text in the secondary text colour, centred horizontally at the top of
 * the remaining space.
 */
@Composable
fun EmptyMerchantsState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
                Text(
                    text = StringResources.stringResource(R.string.nothing_found),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
    }
}
