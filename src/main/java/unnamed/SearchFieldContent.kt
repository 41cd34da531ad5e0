/*
 * Renders the pair search field inside a column, with a small-spacing gap above it and an 8 dp gap
 * below it. The caller owns the text: query and onQueryChange go both to SearchBar and to its
 * trailing clear button, so the caller must pass back the updated query for the field to change.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

class SearchFieldContent(
    val query: String,
    val onQueryChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        val containerColor = ThemeHost.systemBarsStyleLocal.current.fieldBackground
        val shape = RectangleShapes.instance

        // Despite the name, this sets the field height: 38 dp.
        val padding = 38
        // Background comes before the end padding, so the coloured area also covers the padded
        // space.
        val modifier = Modifier
            .fillMaxWidth()
            .background(containerColor, shape)
            .height(padding.dp)
            .padding(end = Dimens.SmallSpacing)

        Column(
            horizontalAlignment = AlignmentConstants.TopVertical,
            verticalArrangement = EmptyContent.Top,
        ) {
            VerticalSpacer(Dimens.SmallSpacing)
            SearchBar(
                modifier = modifier,
                query = query,
                onQueryChange = onQueryChange,
                placeholder = StringValues.resourceValue(R.string.ui_input_field_search_pairs),
                shape = cornerShapes(25),
                textStyle = TextStyleFactory.searchField(),
                trailingIcon = { ClearIconButton(query, onQueryChange) }
            )
            VerticalSpacer(8.dp)
        }
    }
}
