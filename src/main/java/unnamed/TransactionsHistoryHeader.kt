/*
 * Draws the closed search bar as one rounded, tappable row of a search icon and a text read from
 * TransactionFilterState.searchValue.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The part above the tabs while search is closed: the search entry, showing the current query if
 * any; a click opens the search.
 */
@Composable
fun TransactionsHistoryHeader(
    state: TransactionFilterState,
    onSearchClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The side padding comes before clip and clickable, so those margins are neither rounded nor
    // tappable; the inner 12dp padding comes after, so it lies inside the card and taps there open
    // search.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.HorizontalPadding)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.backgroundSecondary)
            .clickable(onClick = onSearchClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it.
        Icon(painterResource(R.drawable.ic_search), contentDescription = null, tint = colors.textTertiary)
        Spacer(modifier = Modifier.width(8.dp))
        // An empty query shows the search prompt in the tertiary colour; a non-empty one shows the
        // query in the primary colour, cut to one line.
        Text(
            text = state.searchValue.ifEmpty { stringResource(R.string.search_transactions) },
            color = if (state.searchValue.isEmpty()) colors.textTertiary else colors.textPrimary,
            maxLines = 1,
        )
    }
}
