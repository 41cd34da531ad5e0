/*
 * Keeps no state of its own: the search text is shown exactly as passed, and edits go back through
 * onSearchChange. Nothing is filtered here, so languages must already be filtered by the caller.
 * Tapping a row and tapping its radio button both call onLanguageSelected with that row's model.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

// A language list (LanguageScreen's content): the title bar, the search field, and one row per
// language with its name in itself and in English, the current one marked.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSelectContent(
    title: UiText,
    currentLanguage: LanguageUiModel?,
    languages: List<LanguageUiModel>,
    hasNavBack: Boolean,
    search: String,
    onNavigateBack: () -> Unit,
    onLanguageSelected: (LanguageUiModel) -> Unit,
    onSearchChange: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // The transparent container lets the Column's background show through. showNavigationIcon
        // hides the back arrow when hasNavBack is false.
        Toolbar(
            containerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            showNavigationIcon = hasNavBack,
            onNavigationClick = onNavigateBack,
            title = title,
            titleColor = LocalAppColors.current.textPrimary,
        )
        InputField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.SmallSpacing),
            value = search,
            onValueChange = onSearchChange,
            label = StringValues.resource(R.string.ui_input_search),
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // composeKey must be unique within languages, because LazyColumn rejects duplicate
            // keys. The key also keeps each row's composition attached to its language as the list
            // changes.
            items(languages, key = { it.composeKey }) { language ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onLanguageSelected(language) }
                        .padding(horizontal = Dimens.SmallSpacing, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the texts all the width the radio button leaves, which pins
                    // the radio button to the row's end.
                    Column(Modifier.weight(1f)) {
                        // For Language.ENGLISH_USA this reads "English (United States)".
                        Text(language.name, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
                        // For Language.ENGLISH_USA this reads "English".
                        Text(language.title, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
                    }
                    // A row counts as selected when its key matches, not when it is the same
                    // object. Keys are the tag's language part, so a current language with key
                    // "en" marks every row with key "en". A null currentLanguage marks no row.
                    RadioButton(selected = language.key == currentLanguage?.key, onClick = { onLanguageSelected(language) })
                }
            }
        }
    }
}
