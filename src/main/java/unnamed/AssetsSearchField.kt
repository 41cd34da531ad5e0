/*
 * Shows the search field once the header has opened it and reads its text from searchQuery. Each
 * edit goes to onQuery, and on close it clears the query before hiding itself through the shared
 * flag.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The assets search field: it takes the focus when it opens and sends every change to [onQuery].
 * The close button clears the query through [onClearQuery] and closes the field.
 */
@Composable
fun AssetsSearchField(
    focusRequester: FocusRequester,
    searchQuery: () -> String,
    onQuery: (String) -> Unit,
    isSearchVisible: MutableState<Boolean>,
    onClearQuery: () -> Unit,
) {
    // The field is controlled: it shows only what searchQuery returns, so an edit appears only
    // once the caller stores the value onQuery received.
    OutlinedTextField(
        value = searchQuery(),
        onValueChange = onQuery,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenHorizontalPadding, vertical = 8.dp)
            .focusRequester(focusRequester),
        placeholder = { Text(stringResource(R.string.ui_input_search), color = LocalAppColors.current.textTertiary) },
        leadingIcon = { Icon(painterResource(R.drawable.ic_search), contentDescription = null) },
        trailingIcon = {
            IconButton(onClick = {
                onClearQuery()
                isSearchVisible.value = false
            }) {
                // The close icon is decorative; the button carries the click.
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    // Runs after the field is composed with its focusRequester modifier attached, and again only
    // if a different requester is passed.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}
