/*
 * Renders a tappable clear icon for a search term, reporting an empty string as the new term when
 * tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

@Composable
fun ClearIconButton(
    searchTerm: String,
    onClick: (String) -> Unit
) {
    // Blank terms, including whitespace-only ones, show no icon at all.
    if (searchTerm.isNotBlank()) {
        Icon(
            painter = painterResource(R.drawable.ic_close_round),
            contentDescription = stringResource(R.string.clear),
            modifier = Modifier.clickable { onClick("") }
        )
    }
}
