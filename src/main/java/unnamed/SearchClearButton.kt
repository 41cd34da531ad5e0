/*
 * Shows a clear icon only while the search query is non-empty; tapping it passes an empty string
 * to the callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

@Composable
fun SearchClearButton(
    searchState: MutableState<SearchState>,
    onClearClick: (String) -> Unit
) {
    // Reading searchState.value here makes the composable recompose when the query changes, so the
    // icon appears and disappears as the user types.
    if (searchState.value.query.isNotEmpty()) {
        IconView(
            painterResource(R.drawable.ic_close_round),
            stringResource(R.string.clear),
            modifier = Modifier.clickable { onClearClick("") }
        )
    }
}
