/*
 * Lays out a back-arrow toolbar above a paged list fed by SecureWalletViewModel's uiState.
 * Reaching the end of the list sends ScrollEndReached, and a row's trash icon sends
 * DeleteWalletClicked carrying that row, so the view model owns loading and removal while this
 * code only forwards events. The two retry paths differ: the inline retry calls
 * addressPager.retry(), whereas the full error content calls addressPager.refresh().
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The secure wallets list (Screen.SecureWallets, from the security page): the user's trusted
 * addresses page by page (SecureWalletViewModel); each row's trash icon takes its address off.
 */
@Composable
fun WhitelistRoute(screen: SecureWalletsScreen) {
    // hiltViewModel() returns the instance held by the current ViewModelStoreOwner, so
    // recomposition reuses it rather than creating a new one.
    val viewModel: SecureWalletViewModel = hiltViewModel()
    val pagination by viewModel.uiState.collectAsState()
    // Keyed on screen, the bound back reference stays the same object across recompositions and is
    // rebuilt only for a new screen.
    val onBack = remember(screen) { screen::navigateBack }

    Column(
        Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize(),
    ) {
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = StringValues.resourceValue(R.string.settings_white_list_secure_wallets),
        )
        PagedList(
            pagination = pagination,
            modifier = Modifier.fillMaxSize(),
            onLoadMore = { viewModel.handleEvent(WalletIntent.ScrollEndReached) },
            onRetry = { viewModel.addressPager.retry() },
            itemContent = { item ->
                // The view model keeps the coin and network in walletHash and the address in currencyName.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the row text all the width the trash icon leaves over.
                    Box(Modifier.weight(1f)) {
                        // isFirst holds only for the row equal to the first loaded item; onClick
                        // is empty, so tapping the row does nothing.
                        SecureWalletRow(
                            title = item.walletHash,
                            showPopular = false,
                            isFirst = pagination.items.firstOrNull() == item,
                            subtitle = item.currencyName,
                            onClick = {},
                        )
                    }
                    // clickable comes before padding, so the end padding is part of the icon's tap
                    // target.
                    TintedIcon(
                        modifier = Modifier
                            .clickable { viewModel.handleEvent(WalletIntent.DeleteWalletClicked(item)) }
                            .padding(end = ContentPadding),
                        icon = R.drawable.ic_trash2,
                        tint = LocalAppColors.current.textTertiary,
                    )
                }
            },
            errorContent = { PagingError(onRetry = { viewModel.addressPager.refresh() }) },
            appendLoadingContent = { PagingLoader() },
        )
    }
}
