package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
fun SearchTopBar(
    text: String,
    onValueChange: (String) -> Unit,
    isSearchActive: Boolean,
    onBack: () -> Unit,
    onClear: () -> Unit,
) {
    // Remembered so the same requester survives recomposition; it links the LaunchedEffect below
    // to the InputField.
    val focusRequester = remember { FocusRequester() }

    // While searching, system back clears the search rather than leaving the screen. The handler
    // exists only while search is active.
    if (isSearchActive) BackPressHandler(false) { onClear() }

    // isSearchActive picks which bar shows: the title bar with a back arrow, or the search field.
    Toolbar(
        showDefaultToolbar = !isSearchActive,
        defaultToolbar = {
            ToolbarMenuTitle(
                title = UiText.resource(R.string.transactions),
                startIcon = R.drawable.ic_left_arrow,
                onClickStartIcon = onBack,
                colors = ToolbarColors.Custom(currentColors().backgroundPrimary),
            )
        },
        toolbarWithSearch = {
            // Moves focus into the search field as soon as it is shown
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs each time this branch enters composition, so focus is
                // requested on every opening of search.
                focusRequester.requestFocus()
            }

            Row(
                modifier = Modifier
                    .toolbarStyle()
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The trailing close icon calls the same onClear as system back.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    value = text,
                    onValueChange = onValueChange,
                    colors = inputFieldColors(textColor = LocalAppColors.current.textPrimary),
                    backgroundColor = LocalAppColors.current.backgroundSecondary,
                    label = stringResource(R.string.search_transactions),
                    style = InputFieldStyle.LINED,
                    leadingIcon = { SearchFieldIcon(text, onValueChange) },
                    trailingIcon = { CloseSearchIcon(onClear) },
                    singleLine = true,
                )
            }
        },
    )
}
