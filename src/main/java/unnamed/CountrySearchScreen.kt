/*
 * Shows a country picker in a bottom sheet: a search field tied to CountrySelectViewModel's query,
 * and a list of the countries in its UI state. Typing goes to onSearchChanged and the clear button
 * calls clearSearch, while the filtered list returns through uiState. Every path that picks a
 * country ends in the caller's onCountrySelected. CountryItemRow draws one entry, and when it has
 * no item and enabled is set it can draw a shimmering placeholder instead.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
fun CountrySearchScreen(
    onCountrySelected: (CountryItem) -> Unit,
) {
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so the query and
    // list survive recomposition, and state is read again on each new uiState value.
    val viewModel = hiltViewModel<CountrySelectViewModel>()
    val state by viewModel.uiState.collectAsState()

    // The search icon picks a country only when the filtered list holds exactly one. For an empty
    // list, or for two or more matches, singleOrNull gives null and the tap does nothing.
    val onSearchAction: () -> Unit = remember {
        {
            state.countries.singleOrNull()?.let(onCountrySelected)
        }
    }

    // Clear button, shown only while a query is entered
    val clearButton = @Composable {
        if (state.searchQuery.isNotEmpty()) {
            IconButton(onClick = { viewModel.clearSearch() }) {
                Image(
                    painter = painterResource(ToolbarButtons.deleteIcon),
                    contentDescription = null
                )
            }
        }
    }

    // Dismissing the sheet hands back the country marked isSelected, so closing keeps the current
    // choice. When none is marked, the callback is not called.
    BottomSheetContainer(
        onDismiss = { state.countries.firstOrNull { it.isSelected }?.let(onCountrySelected) },
    ) {
        InputField(
            modifier = Modifier.fillMaxWidth(),
            value = state.searchQuery,
            onValueChange = { viewModel.onSearchChanged(it) },
            hint = R.string.ui_input_search_country.resourceValue(),
            trailingIcon = clearButton,
            leadingIcon = {
                IconButton(onClick = onSearchAction) {
                    Image(
                        painter = painterResource(ToolbarButtons.searchIcon),
                        contentDescription = null
                    )
                }
            },
            colors = inputFieldColors(
                placeholderColor = LocalAppColors.current.fieldHint,
                backgroundColor = LocalAppColors.current.fieldBackground,
            ),
            style = InputFieldStyle.LINED,
            size = InputFieldSize.LARGE,
        )

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows pass enabled = false, so the shimmer stays hidden, and a tap goes straight to
            // onCountrySelected without passing through the view model.
            items(state.countries) { item ->
                CountryItemRow(
                    enabled = false,
                    item = item,
                    onClick = onCountrySelected
                )
            }
        }
    }
}

/**
 * Draws one country line: a selected item gets the selected background, and a tap calls onClick
 * only when item is non-null. The enabled flag only switches the shimmer placeholders on the icon
 * and the text. With a null item the row shows the dot drawable and a single-space text, which the
 * shimmer covers as a loading row.
 */
@Composable
fun CountryItemRow(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    item: CountryItem? = null,
    onClick: (CountryItem) -> Unit
) {
    val backgroundColor = when {
        item?.isSelected == true -> LocalAppColors.current.backgroundSelected
        else -> LocalAppColors.current.backgroundPrimary
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable {
                item?.let { onClick(it) }
            }
            .padding(horizontal = SmallSpacing, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawableImage(
            modifier = Modifier
                .shimmerPlaceholder(visible = enabled, cornerRadius = 50f)
                .size(24.dp)
                .clip(CircleShape),
            resId = item?.iconResId ?: R.drawable.dot,
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(SmallSpacing))
        Text(
            text = item?.name ?: " ",
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyRegular,
            modifier = Modifier.shimmerPlaceholder(
                visible = enabled,
                cornerRadius = 50f,
                height = 16.sp.toDpValue(),
                width = 140.dp
            ),
        )
    }
}
