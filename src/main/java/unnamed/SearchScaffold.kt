package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

/**
 * A closable page with a search field above its [content]: the close icon calls [onBack], each
 * change of the query goes to [onQueryChange]. [onClear] is for clearing the query.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScaffold(
    title: String?,
    onBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            title = title?.let { UiText.Str(it) },
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
        )
        SearchField(onValueChange = onQueryChange)
        content()
    }
}
