@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import unnamed.ThemeHost.systemBarsStyleLocal

/**
 * Точка входа для отображения экрана выбора страны и региона.
 *
 * Инициализирует [CountryRegionViewModel],
 * связывает состояние экрана с [CountryRegionContent] и обрабатывает побочные эффекты.
 *
 * @param screenHolder Объект экрана навигации, используемый для управления переходами и результатами.
 */
@Composable
fun CountryRegionScreen(screenHolder: CountryRegionPicker) {
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so it outlives
    // recomposition and configuration changes.
    val viewModel: CountryRegionViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    // collectAsState recomposes this screen whenever either flow emits.
    val countryCodes by viewModel.pages.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current

    // Подписка на эффекты (например, возврат выбранной страны)
    CollectEvents(
        viewModel.effectFlow,
        remember(screenHolder) {
            { effect: CountryRegionEffect ->
                when (effect) {
                    is CountryRegionEffect.OnFinish -> screenHolder.navigateBack()
                    is CountryRegionEffect.ShowSnackBarState -> viewModel.showMessage(effect.state.message?.let { UiText.Str(it) })
                }
            }
        }
    )

    // Callbacks are wrapped in remember, keyed on their owners, so the lambdas keep their identity
    // across recompositions and the content can skip recomposing.
    CountryRegionContent(
        state = state,
        countries = countryCodes,
        onBackClick = remember(screenHolder) { screenHolder::navigateBack },
        onRetryClick = remember(viewModel) { { viewModel.handleEvent(CountrySearchEvent.RetryLoadClicked) } },
        onLoadNextPage = remember(viewModel) { { viewModel.handleEvent(CountrySearchEvent.ScrollEndReached) } },
        onRefresh = remember(viewModel) { { viewModel.handleEvent(CountrySearchEvent.RefreshPulled) } },
        onCountryClick = remember(keyboardController, viewModel) {
            { country ->
                keyboardController?.hide()
                // The keyboard is hidden before the selection goes to the view model; the effect
                // receiver above navigates back once the pick is saved.
                viewModel.handleEvent(CountrySearchEvent.CountrySelected(country))
            }
        },
        onSearchTextChanged = remember(viewModel) { { text: String -> viewModel.handleEvent(CountrySearchEvent.SearchChanged(text)) } }
    )
}

/**
 * Основной компонент отображения UI экрана выбора страны и региона.
 *
 * Включает заголовок, строку поиска и список стран с пагинацией.
 *
 * @param state Текущее состояние экрана с поисковым запросом.
 * @param countries Пагинированный список стран для отображения.
 * @param onBackClick Обработчик нажатия на кнопку "Назад".
 * @param onRetryClick Обработчик повторной загрузки при ошибке.
 * @param onLoadNextPage Обработчик подгрузки следующей страницы.
 * @param onRefresh Обработчик вызова при запросе на обновление.
 * @param onCountryClick Обработчик выбора страны.
 * @param onSearchTextChanged Обработчик изменения текста в строке поиска.
 */
@Composable
fun CountryRegionContent(
    state: CountrySearchState,
    countries: PaginationState<CountryRegionUiModel>,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLoadNextPage: () -> Unit,
    onRefresh: () -> Unit,
    onCountryClick: (CountryRegionUiModel) -> Unit,
    onSearchTextChanged: (String) -> Unit
) {
    val listState: LazyListState = rememberLazyListState()
    // Focus is kept only in local UI state, not in the view model, and resets when this composable
    // leaves composition.
    val isSearchFocused = remember { mutableStateOf(false) }

    // Прокрутка к началу, если список пуст после изменения поиска или данных
    LaunchedEffect(countries.items, state.search) {
        // The effect restarts whenever the items or the search text change. Scrolling back only on
        // an empty list keeps the scroll position while paging appends items.
        if (countries.items.isEmpty()) {
            listState.scrollToItem(0)
        }
    }

    // Colors are read from the composition local once and reused by the header and the search
    // field.
    val textPrimary = systemBarsStyleLocal.current.textPrimary
    val textSecondary = systemBarsStyleLocal.current.textSecondary
    val headerCountryRegion = StringResources.resourceValue(R.string.header_country_region)
    val uiInputSearch = UiText.resource(R.string.ui_input_search)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(systemBarsStyleLocal.current.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Поле поиска и заголовок
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClick,
            title = headerCountryRegion,
            titleColor = textPrimary,
        )
        Search(
            value = state.search,
            onValueChange = onSearchTextChanged,
            placeholder = uiInputSearch.compose(),
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.SmallSpacing)
                .onFocusChanged { isSearchFocused.value = it.isFocused },
        )

        // Содержимое списка стран или экрана ошибки
        PullToRefreshBox(
            isRefreshing = countries.isRefreshing,
            onRefresh = onRefresh,
        ) {
            // The shared listState lets the effect above reset this list's scroll position. Each
            // cell depends only on its model.
            PaginatedList(
                paginationState = countries,
                onLoadMore = onLoadNextPage,
                onRetry = onRetryClick,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    top = 16.dp,
                    bottom = Dimens.BottomSpacing
                ),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                listState = listState,
                emptyContent = { Text(StringResources.stringResource(R.string.ui_input_nothing_found), color = textSecondary) },
                loadingContent = { LoadingIndicator() },
                errorContent = { Text(StringResources.stringResource(R.string.ui_errors_something_went_wrong), color = textSecondary) },
                itemContent = { item: Any? -> item as CountryRegionUiModel
                    CountryRegionCell(
                        model = item,
                        onItemClick = onCountryClick
                    )
                },
            )
        }
    }
}
