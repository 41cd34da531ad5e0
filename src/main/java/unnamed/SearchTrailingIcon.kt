package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** Closes the currency search: the query is cleared and the toolbar comes back. */
@Composable
fun SearchTrailingIcon(isSearchVisible: MutableState<Boolean>, onSearch: (String) -> Unit) {
    DrawableIcon(
        Modifier.size(24.dp).clickable {
            onSearch("")
            isSearchVisible.value = false
        },
        R.drawable.ic_close,
        LocalThemeColors.current.secondaryText,
    )
}
