/*
 * Shows the VASP search backed by VASPBottomSheetViewModel. The text field sends each query change
 * to the view model, which holds the query and the paging state that this composable only reads.
 * Reaching the last row asks for the next page, and a tap builds a VaspItemModel from the row's
 * key, name and url for onSelect.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The VASPs the recipient's wallet may be held at, searched by name a page at a time; [selected]
 * is marked, and a tap picks one.
 */
@Composable
internal fun VaspList(selected: VaspItemModel?, onSelect: (VaspItemModel) -> Unit) {
    // hiltViewModel ties the view model to the current owner, so the query and loaded pages
    // outlive recomposition.
    val viewModel: VASPBottomSheetViewModel = hiltViewModel()
    val query by viewModel.searchQuery.collectAsState()
    val paging by viewModel.pagingState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(ScreenPadding)) {
        Text(stringResource(R.string.travel_rule_type_vasp_wallet), style = LocalAppTypography.current.title, color = LocalAppColors.current.textPrimary)
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = query,
            onValueChange = { viewModel.onIntent(PagingEvent.SearchChanged(it)) },
            singleLine = true,
        )
        // The bar shows above the list while a page loads, and the rows already loaded stay
        // visible.
        if (paging.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            itemsIndexed(paging.items) { index, vasp ->
                // The next page loads when the list's end comes into view.
                if (index == paging.items.lastIndex) {
                    // Keyed on the item count, the effect fires once per list length. After a page
                    // adds items, the new last row asks again, while recomposing the same last row
                    // does not.
                    LaunchedEffect(paging.items.size) { viewModel.onIntent(PagingEvent.ScrollEndReached) }
                }
                // The selected VASP is found by comparing its id with the row's key, and that row
                // is drawn in the accent colour.
                Text(
                    text = vasp.name.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(VaspItemModel(vasp.key, vasp.name, vasp.url)) }
                        .padding(vertical = 12.dp),
                    style = LocalAppTypography.current.body,
                    color = if (selected?.id == vasp.key) LocalAppColors.current.accent else LocalAppColors.current.textPrimary,
                )
            }
        }
    }
}
