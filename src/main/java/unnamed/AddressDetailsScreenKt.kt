/*
 * Shows one titled section of address rows and handles deleting and confirming addresses.
 * AddressDetailsRoute gets the view model from Hilt and collects its UI and confirmation state. It
 * seeds the UI state once from the navigation config, then passes the section title, rows and
 * callbacks to AddressDetailsContent, which holds no state of its own. A delete wraps the delete
 * use case's flow in two nested ActionFlow actions and launches it against deleteProgress, while
 * confirmations launch ConfirmAddressesAction against confirmProgress. The callback given to
 * CollectEvents ignores the event it receives and navigates back.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel


import kotlinx.coroutines.flow.update
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun AddressDetailsRoute(actions: DetailsActions) {
    val viewModel: AddressDetailsViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // Collected apart from uiState because only ConfirmationContent reads it.
    val confirmationState by viewModel.confirmation.state.collectAsState()

    // Read during composition so the row-click callback can hand it to onAddressClick.
    val context = LocalContext.current
    CollectEvents(viewModel.events) { actions.navigateBack() }

    // Until the LaunchedEffect below fills details, the title is null and the row list is empty,
    // so only the toolbar shows.
    AddressDetailsContent(
        uiState.details?.title?.let { sectionTitle -> UiText.Str(sectionTitle) },
        uiState.details?.rows ?: emptyList(),
        { address: String ->
            val params = DeleteAddressesParams(listOf(address))
            // The use case runs on the view model's scope with a one-item address list, and the
            // outer ActionFlow's result action also receives that same address.
            val deletion = viewModel.deleteAddressesUseCase.execute(params, viewModel.scope)
            val afterDeletion = ActionFlow(deletion, DeleteAddressAction(viewModel, null), 0)
            viewModel.launchFlow(
                ActionFlow(afterDeletion, DeleteAddressResultAction(null, viewModel, address), 0),
                viewModel.deleteProgress
            )
        },
        { clickedAddress: RowModel -> viewModel.onAddressClick(context, clickedAddress) },
        actions::navigateBack
    )

    // Fills the screen state from the navigation arguments.
    LaunchedEffect(Unit) {
        val config = actions.config
        // Nothing is written unless both config and its title are non-null; null items still give
        // a section, e.g. title "Main" with no items becomes SectionModel("Main", empty list).
        if (config != null) {
            val title = config.title
            if (title != null) {
                viewModel.mutableUiState.update { state ->
                    val rows = config.items?.map { item ->
                        RowModel(item.name, item.value, item.description)
                    }
                    state.copy(details = SectionModel(title, rows.orEmpty()))
                }
            }
        }
    }

    ConfirmationContent(
        null,
        0L,
        confirmationState,
        null,
        viewModel::onConfirmationEvent,
        false,
        { confirmations: List<*> ->
            launchWithProgress(
                viewModel.scope,
                viewModel.confirmProgress,
                block = ConfirmAddressesAction(viewModel, confirmations, null)
            )
        }
    )
}



@Composable
fun AddressDetailsContent(
    inputText: UiText.Str?,
    contactList: List<RowModel>,
    onConfirmDelete: (String) -> Unit,
    items: (RowModel) -> Unit,
    onClose: () -> Unit
) {
    val toolbarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(toolbarState)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        val colors = LocalAppColors.current

        Toolbar(
            containerColor = colors.background,
            navigationIcon = com.belvirel.bundle.R.drawable.ic_left_arrow,
            onNavigationClick = onClose,
            title = inputText,
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            bottomContent = null,
        )

        LazyColumn(
            modifier = Modifier
                .background(colors.background)
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 24.dp, 16.dp, 24.dp)
        ) {
            // One lazy item per row in list order; no key is passed, so items are identified by
            // position.
            contactList.forEach { row ->
                item { AddressDetailsRow(row, onConfirmDelete, items) }
            }
        }
    }
}
