/*
 * Composable search bar that opens or closes with isExpanded and runs a focus effect tied to that
 * flag. The header and the field both receive onSearch.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun showSearchField(
    query: String,
    barStyle: TextStyleSet.Style,
    fieldStyle: TextStyleSet.Style,
    textColor: Long,
    isExpanded: Boolean,
    icon: IconSet.Icon,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClose: () -> Unit,
) {
    // A single FocusHandle survives recomposition, so the field and the effect share the same
    // focus target.
    val focus = remember {
        FocusHandle()
    }
    // A new FocusEffect is made each time isExpanded flips, and isExpanded is also the key passed
    // to KeyedEffect.
    val focusEffect = remember(isExpanded) {
        FocusEffect(isExpanded, focus, null)
    }
    KeyedEffect(isExpanded, focusEffect)

    ExpandableSearchBar(
        null,
        isExpanded,
        null,
        null,
        null,
        null,
        SearchBarHeader(onClose, onSearch, barStyle, icon),
        SearchBarField(focus, query, onQueryChange, fieldStyle, textColor, onSearch)
    )
}
