/*
 * Shows the wallet picker as a full-screen dialog driven by WalletSelectionViewModel. It sends
 * Init with config, renders the view model's filterState and pages, sends Refresh when the last
 * row appears, and sends Select when a row is tapped. The dialog closes through onDismiss when the
 * view model's effectFlow emits WalletSelectionClosed, or when the toolbar's close icon is tapped.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The wallet selection dialog: the wallets [config] asks for, one page at a time; a picked wallet
 * goes to config's onSelectClicked and the dialog closes.
 */
class WalletSelectionContent(
    override val config: DialogAction.WalletSelection,
) : DialogActionContent {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the same
        // view model and its loaded pages survive recomposition.
        val viewModel: WalletSelectionViewModel = hiltViewModel()
        val state by viewModel.filterState.collectAsState()
        val pages by viewModel.pages.collectAsState()
        // Keyed on config, so Init is sent once when the content enters composition and again only
        // when a different config arrives, not on every recomposition.
        LaunchedEffect(config) {
            viewModel.handleIntent(WalletSelectionIntent.Init(config))
        }
        // The collection lasts while this content stays composed with the same view model, and it
        // is cancelled when the content leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    WalletSelectionClosed -> onDismiss()
                }
            }
        }
        val colors = LocalAppColors.current
        Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
            Toolbar(
                title = UiText.resource(R.string.ui_caption_select_wallet),
                containerColor = colors.surface,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onDismiss,
            )
            if (pages.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = colors.accent)
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by item.key, so each row keeps its state when more pages are
                // appended. LazyColumn throws if two items in pages.items share a key.
                itemsIndexed(pages.items, key = { _, item -> item.key }) { index, item ->
                    // Reaching the last row asks for the next page.
                    if (index == pages.items.lastIndex && !pages.endReached && !pages.isLoading) {
                        // Keyed on the item count: with 20 items, row 19 sends Refresh once. When
                        // a page arrives the count changes and the new last row can send again.
                        // Nothing is sent while loading or once endReached is set.
                        LaunchedEffect(pages.items.size) {
                            viewModel.handleIntent(WalletSelectionIntent.Refresh)
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Select carries config's onSelectClicked, so the view model hands
                                // the tapped item to that callback.
                                viewModel.handleIntent(WalletSelectionIntent.Select(item, config.onSelectClicked))
                            }
                            .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        item.currencyIconUrl?.let {
                            UrlImage(size = 32.dp, url = it)
                            HorizontalSpacer(12.dp)
                        }
                        Column(modifier = Modifier.weight(1f)) {
                            // Uses the currency name when there is one, otherwise the currency
                            // code, otherwise an empty string.
                            Text(text = item.currencyName ?: item.currency.orEmpty(), style = LocalAppTypography.current.t16M, color = colors.textPrimary)
                            Text(text = item.currency.orEmpty(), style = LocalAppTypography.current.c12, color = colors.textSecondary)
                        }
                        // The balance column is drawn only while filterState.enabled is true.
                        if (state.enabled) {
                            Text(text = item.balance.orEmpty(), style = LocalAppTypography.current.t16M, color = colors.textPrimary)
                        }
                    }
                }
            }
        }
    }
}
