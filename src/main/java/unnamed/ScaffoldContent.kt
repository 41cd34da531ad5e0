/*
 * Lays out a full-width wallet-selection list whose header, prefix, suffix and separators are
 * built from the sheet state, the inner list state and the dialog config.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ScaffoldContent(
    sheetState: WalletSelectionViewModel,
    contentState: LazyValue2<ListState>,
    innerState: LazyValue2<ListState>,
    config: DialogAction.WalletSelection,
) {
    PaginatedList(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        origin = contentState.value as ListState,
        topContent = remember(sheetState) { RetryPolicy(sheetState, 8) },
        prefixContent = PrefixContent(innerState),
        suffixContent = SuffixContent(sheetState, config, innerState),
        page = DefaultLayout,
        separator = SeparatorContent(innerState),
    )
}
