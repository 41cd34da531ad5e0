package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The pages of a merchant's payment history: one row per payment, placeholders while a page loads,
 * a retry line when one failed, the empty notice when there is none, and the filter button over the
 * list. Reaching the last row asks for the next page while there is one.
 */
@Composable
fun BoxScope.PagedListContent(
    paginationState: PaginationState<*>,
    onLoadMore: () -> Unit,
    filterState: PaymentHistoryState,
    onFilterClick: () -> Unit,
    onSearchClose: () -> Unit,
    onItemClick: (Any) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    val payments = paginationState.items.filterIsInstance<WalletPaymentUiModel>()
    val listState = rememberLazyListState()
    val isLastRowShown by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }
    }
    LaunchedEffect(isLastRowShown, paginationState.endReached, paginationState.isLoading, paginationState.isError) {
        if (isLastRowShown && !paginationState.endReached && !paginationState.isLoading && !paginationState.isError) {
            onLoadMore()
        }
    }

    if (payments.isEmpty() && !paginationState.isLoading && !paginationState.isRefreshing && !paginationState.isError) {
        NoActiveInvoices(modifier = Modifier.align(Alignment.Center).padding(horizontal = Dimens.SmallSpacing))
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            items(payments, key = { it.key }) { payment ->
                ListItemRow(
                    card = TransactionItemFactory.createInvoiceItem(payment.model),
                    modifier = Modifier
                        .height(68.dp)
                        .padding(horizontal = Dimens.SmallSpacing),
                    onClick = { onItemClick(payment) },
                )
            }
            if (paginationState.isLoading) {
                item { LoadingPlaceholders(modifier = Modifier.padding(vertical = 14.dp)) }
            }
            if (paginationState.isError) {
                item {
                    RetryLine(
                        modifier = Modifier.padding(Dimens.SmallSpacing),
                        isError = true,
                        onRetryClick = onRetry,
                        isEnabled = true,
                        isLoading = false,
                    )
                }
            }
        }
    }

    // Drawn after the list, so the button lies over it at the bottom end; the badge counts the
    // filters that are on.
    val filtersCount = filterState.filtersCount
    FilterButton(
        Modifier.align(Alignment.BottomEnd).padding(Dimens.contentPadding),
        if (filtersCount == 0) null else UiText.Str(filtersCount.toString()),
        onFilterClick,
    )
}
