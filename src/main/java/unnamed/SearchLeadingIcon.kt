package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The search icon before the currency search; with a query typed, a tap clears it. */
@Composable
fun SearchLeadingIcon(state: CurrenciesUiState, onSearch: (String) -> Unit) {
    DrawableIcon(
        Modifier.size(24.dp).clickable(enabled = state.query.isNotEmpty()) { onSearch("") },
        R.drawable.ic_search,
        LocalThemeColors.current.secondaryText,
    )
}
