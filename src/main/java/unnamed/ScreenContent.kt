package unnamed

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

@Composable
fun ShowLoadingScreen(
    viewModel: LoadingViewModel = hiltViewModel(),
    @StringRes titleRes: Int,
    screenType: String,
    onSelect: (BaseScreenName?) -> Unit
) {
    // Kept as a State object and passed down whole, so LoadingStateContent reads the current value
    // itself.
    val state = viewModel.state.collectAsState()
    val cache = LocalCache.current

    // The callback sends this screen's type to the view model; CacheFactory decides when it runs.
    CacheFactory(
        callback = {
            viewModel.onEvent(ScreenTypeEvent(screenType))
        }
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(start = Dimensions.horizontalPadding, top = 12.dp, bottom = 12.dp),
            text = localizedString(titleRes),
            color = LocalAppColors.current.itemValue,
            style = LocalAppTypography.current.small
        )

        // A transition plays only when isLoading flips; other state changes update the content
        // without animating.
        AnimatedContent(
            targetState = state.value.isLoading,
            label = "loading"
        ) {
            LoadingStateContent(
                state,
                onSelect,
                cache
            )
        }
    }
}

@Composable
fun ClickableRow(
    key: String,
    value: String,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Dimensions.horizontalPadding, vertical = 12.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = key,
            color = LocalAppColors.current.itemValue,
            style = LocalAppTypography.current.body,
        )

        // The weighted spacer takes the leftover width, pinning the key to the start and the value
        // to the end.
        Box(
            modifier = Modifier.weight(1f)
        )

        Text(
            text = value,
            color = LocalAppColors.current.itemValue,
            style = LocalAppTypography.current.body,
        )
    }
}

/**
 * Destination content that resolves its [DetailsNavigator] from the registered bindings
 * and shows the details route with the navigation overlay.
 */
fun detailsScreenContent(
    host: DetailsScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val detailsNavigator = remember {
        // remember has no keys, so the binding is looked up once while this destination stays in
        // composition.
        val factory = ScreenNavigatorRegistry.bindings[DetailsNavigator::class]
        // A missing binding, or a factory that returns another type, makes the cast null and ends
        // in this exception.
        factory?.invoke(host.router) as? DetailsNavigator
            ?: throw IllegalStateException(
                "No ScreenNavigator binding found for class: " + DetailsNavigator::class.simpleName
            )
    }
    CoinDetailsRoute(detailsNavigator)

    NavHostOverlay(host.router.overlayState)
}
