package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that resolves its [TransactionDetailsNavigation] from the registered bindings
 * and shows the details route with the dialog host.
 */
fun detailsScreenContent(
    host: ScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val detailsNavigator = remember {
        // remember has no keys, so the binding is looked up once while this destination stays in
        // composition.
        val factory = HandlerRegistry.handlers[TransactionDetailsNavigation::class]
        // A missing binding, or a factory that returns another type, makes the cast null and ends
        // in this exception.
        factory?.invoke(host.router) as? TransactionDetailsNavigation
            ?: throw IllegalStateException(
                "No ScreenNavigator binding found for class: " + TransactionDetailsNavigation::class.simpleName
            )
    }
    DetailsScreen(detailsNavigator)

    DialogHost(host.router.dialogHostController)
}
