/*
 * Top bar for the transactions screen that shows either a titled toolbar or a search field.
 * showTitle = !isSearchActive picks which one appears. While searching, both system back and the
 * close icon call onClear, and the toolbar's back arrow calls onBack. The field takes focus when
 * the search content enters composition, through a FocusRequester shared by the effect and the
 * field's modifier.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    text: String,
    onValueChange: (String) -> Unit,
    isSearchActive: Boolean,
    onBack: () -> Unit,
    onClear: () -> Unit,
) {
    // Remembered so the effect and the field's modifier use the same requester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Registered only while searching, so back first leaves search through onClear. Otherwise back
    // is left to other handlers.
    if (isSearchActive) BackHandler { onClear() }

    SearchableTopBar(
        showTitle = !isSearchActive,
        titleContent = {
            Toolbar(
                title = UiText.resource(R.string.transactions),
                navigationIcon = R.drawable.ic_left_arrow,
                onNavigationClick = onBack,
                containerColor = LocalAppColors.current.backgroundPrimary,
            )
        },
        searchContent = {
            // Moves focus into the search field as soon as it is shown
            LaunchedEffect(Unit) {
                // Keyed on Unit, so it runs once each time the search content enters, not on every
                // keystroke.
                focusRequester.requestFocus()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    value = text,
                    onValueChange = onValueChange,
                    label = UiText.resource(R.string.search_transactions),
                    leadingIconRes = R.drawable.ic_search,
                    trailingIcon = {
                        IconButton(onClick = onClear) {
                            // A null description leaves the icon without a spoken label.
                            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                        }
                    },
                    singleLine = true,
                )
            }
        },
    )
}
