/*
 * Builds the source-of-rate screen. The entry point gets a Hilt view model, collects its state,
 * sends its effects to the router and binds the router. It then passes state and callbacks to a
 * stateless content composable. That content draws a close toolbar above a rounded list of sources
 * whose selections go back to the view model's onSelect.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun SourceOfRateScreen(router: SourceOfRateRouter) {
    val vm = hiltViewModel<SourceOfRateViewModel>()
    val state by vm.state.collectAsState()

    CollectEvents(vm.effectFlow) { effect -> router.handleEffect(effect) }

    ScreenEffect { vm.bind(router) }

    SourceOfRateContent(
        state = state,
        onSelect = vm::onSelect,
        onBack = router::navigateBack,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceOfRateContent(
    state: CourseSourceState,
    onSelect: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The padding comes before the surface background, so the rounded 16dp surface is inset from
    // the screen edges while the column and toolbar keep the plain background color.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeHost.colors.background),
    ) {
        Toolbar(
            containerColor = ThemeHost.colors.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.ui_title_settings_source_of_rate),
            actions = null,
        )
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = ScreenHorizontalPadding)
                .background(ThemeHost.colors.surface, RoundedCornerShape(16.dp)),
        ) {
            val items = state.courseSourceList
            // Keys, content types and rows all index the same list taken from this state, so they
            // agree on every item.
            items(
                count = items.size,
                key = ItemLookup(items),
                contentType = ContentTypeLookup(items),
            ) { index -> RateItemRenderer(items, state, onSelect, index) }
        }
    }
}
