package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The loader destination: the navigator bound to LoaderNavigator drives the loader route. */
class LoaderScreenContent(
    @JvmField val viewModelHolder: ScreenEntryPoint
) {
    @Composable
    operator fun invoke() {
        // The navigator is built once for the destination, so a later router change does not
        // replace it.
        val screenNavigator = remember { navigatorFor<LoaderNavigator>(viewModelHolder.router) }
        LoaderRoute(screenNavigator)
        // The dialog host reads the router on every call, unlike the navigator remembered above.
        DialogHost(viewModelHolder.router.dialogHostController)
    }
}
